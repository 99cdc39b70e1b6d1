/*
 * Holds the meals of one numbered day, keyed by an integer position. putMeal replaces any meal
 * already at that position, and getMeals returns null when that position is empty.
 */
package com.quarivik.diteplanner.common.model;

import java.util.Hashtable;

public class DayMeal {
	private int day;
	private Hashtable<Integer, Meals> meals;

	public DayMeal(int day) {
		meals = new Hashtable<Integer, Meals>();
		this.day = day;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof DayMeal) {
			DayMeal m = (DayMeal) o;
			// Two DayMeal objects count as equal whenever their day numbers match, whatever meals
			// they hold.
			if (super.equals(o) || (m.day == this.day)) {
				return true;
			}
		}

		return super.equals(o);
	}

	public int getDay() {
		return day;
	}

	public Meals getMeals(int position) {
		return meals.get(position);
	}

	public void putMeal(int position, Meals m) {
		meals.put(position, m);
	}

}
