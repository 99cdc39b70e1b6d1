/*
 * Models one row of the meals table: the diet it belongs to, its day, its position within the day
 * and its text content. The Cursor constructor reads the fields by column name, using the names in
 * the nested Columns enum. Equality looks only at day and position.
 */
package com.quarivik.diteplanner.common.model;

import android.database.Cursor;

public class Meals {

	/**
	 * Each constant carries the column name that the Cursor constructor looks up.
	 */
	public static enum Columns {
		DIET_ID("diet_id"),
		DAY("day"),
		POSITION("position"),
		CONTENT("content");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	/**
	 * The ordinals run from 0 for BREAKFAST to 4 for DINNER.
	 */
	public static enum MEAL {
		BREAKFAST, SNACK1, LUNCH, SNACK2, DINNER
	};

	public static final String TABLE_NAME = "meals";
	private int day;
	private String dietId;
	private int position;

	private String content;

	public Meals(String dietId, int day, int position, String content) {
		super();
		this.dietId = dietId;
		this.day = day;
		this.position = position;
		this.content = content;
	}

	/**
	 * Reads the cursor's current row, so the caller must first move the cursor onto a row. Each
	 * column is found by name, so the column order in the query does not matter.
	 */
	public Meals(Cursor c) {
		this.dietId = c.getString(c.getColumnIndex(Columns.DIET_ID.getName()));
		this.day = c.getInt(c.getColumnIndex(Columns.DAY.getName()));
		this.position = c.getInt(c.getColumnIndex(Columns.POSITION.getName()));
		this.content = c.getString(c.getColumnIndex(Columns.CONTENT.getName()));
	}

	/**
	 * @return the dietId
	 */
	public String getDietId() {
		return dietId;
	}

	/**
	 * @param dietId
	 *            the dietId to set
	 */
	public void setDietId(String dietId) {
		this.dietId = dietId;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the day
	 */
	public int getDay() {
		return day;
	}

	/**
	 * @param day
	 *            the day to set
	 */
	public void setDay(int day) {
		this.day = day;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Meals) {
			Meals e = (Meals) o;
			// Meals with the same day and position are equal even when their dietId or content
			// differ, so meals from two diets can compare equal.
			if (super.equals(o) || ((e.day == day) && (e.position == position))) {
				return true;
			}
		}

		return super.equals(o);
	}

	@Override
	public String toString() {
		return "Meal [day=" + day + ", position=" + position + ", content="
				+ content + "]";
	}

}
