/*
 * Holds a user's physical profile: activity, age, weights, height, sex and unit system. It can be
 * built from a database cursor and written back through toValues, with both directions using the
 * column names in Columns. The String setters accept raw text input and store 0 when the text is
 * blank. The class is Serializable, so it can be passed whole as a serialized object.
 */
package com.quarivik.diteplanner.common.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

public class Physical implements Serializable {

	/**
	 * The column names shared by the Cursor constructor and toValues, so a rename here changes
	 * both the read and the write.
	 */
	public static enum Columns {
		ACTIVITY("activity"), AGE("age"), CURRENT_WEIGHT("currentWeight"), GOAL_WEIGHT(
				"goalWeight"), HEIGHT("height"), MALE("male"), MKS_UNITS(
				"mksUnits"), START_WEIGHT("startWeight");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	/**
	 * Fixed so that serialized instances still match the class after compatible edits to it.
	 */
	private static final long serialVersionUID = 4961168494081076058L;

	public static final String TABLE_NAME = "physical";

	private int activity;
	private int age;
	private int currentWeight;
	private int goalWeight;
	private int height;
	private boolean male;
	private boolean mksUnits;
	private int startWeight;

	/**
	 * A new profile starts as male with MKS units, and every integer field starts at 0.
	 */
	public Physical() {
		this.male = true;
		this.mksUnits = true;
	}

	public Physical(Cursor c) {
		super();
		this.activity = c.getInt(c.getColumnIndex(Columns.ACTIVITY.getName()));
		this.age = c.getInt(c.getColumnIndex(Columns.AGE.getName()));
		this.currentWeight = c.getInt(c
				.getColumnIndex(Columns.CURRENT_WEIGHT.getName()));
		this.goalWeight = c.getInt(c.getColumnIndex(Columns.GOAL_WEIGHT
				.getName()));
		this.height = c.getInt(c.getColumnIndex(Columns.HEIGHT.getName()));
		// Booleans are stored as integers, and only the value 1 reads as true. A stored 2 or -1
		// reads as false.
		this.male = (c.getInt(c.getColumnIndex(Columns.MALE.getName())) == 1);
		this.mksUnits = (c.getInt(c.getColumnIndex(Columns.MKS_UNITS.getName())) == 1);
		this.startWeight = c.getInt(c.getColumnIndex(Columns.START_WEIGHT
				.getName()));

	}

	/**
	 * Writes all eight columns, turning the booleans into 1 or 0, which is the form the Cursor
	 * constructor reads back. A round trip through the database therefore keeps every field.
	 */
	public ContentValues toValues() {
		ContentValues values = new ContentValues();
		values.put(Columns.ACTIVITY.getName(), this.activity);
		values.put(Columns.AGE.getName(), this.age);
		values.put(Columns.CURRENT_WEIGHT.getName(), this.currentWeight);
		values.put(Columns.GOAL_WEIGHT.getName(), this.goalWeight);
		values.put(Columns.HEIGHT.getName(), this.height);
		values.put(Columns.MALE.getName(), this.male ? 1 : 0);
		values.put(Columns.MKS_UNITS.getName(), this.mksUnits ? 1 : 0);
		values.put(Columns.START_WEIGHT.getName(), this.startWeight);
		return values;

	}

	/**
	 * @return the activity
	 */
	public int getActivity() {
		return activity;
	}

	/**
	 * @return the age
	 */
	public int getAge() {
		return age;
	}

	/**
	 * @return the currentWeight
	 */
	public int getCurrentWeight() {
		return currentWeight;
	}

	/**
	 * @return the goalWeight
	 */
	public int getGoalWeight() {
		return goalWeight;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @return the startWeight
	 */
	public int getStartWeight() {
		return startWeight;
	}

	/**
	 * @return the male
	 */
	public boolean isMale() {
		return male;
	}

	/**
	 * @return the mksUnits
	 */
	public boolean isMksUnits() {
		return mksUnits;
	}

	/**
	 * @param activity
	 *            the activity to set
	 */
	public void setActivity(int activity) {
		this.activity = activity;
	}

	/**
	 * @param age
	 *            the age to set
	 */
	public void setAge(int age) {
		this.age = age;
	}

	/**
	 * @param age
	 *            the age to set
	 */
	public void setAge(String age) {
		// Blank text such as "" or "   " sets 0. Other text is parsed without trimming, so "72"
		// gives 72, while " 72" or "7.5" throws NumberFormatException. A null argument throws
		// NullPointerException at trim.
		if (age.trim().equals("")) {
			this.age = 0;
		} else {
			this.age = Integer.parseInt(age);
		}
	}

	/**
	 * @param currentWeight
	 *            the currentWeight to set
	 */
	public void setCurrentWeight(int currentWeight) {
		this.currentWeight = currentWeight;
	}

	/**
	 * Uses the same blank-to-0 rule as setAge: the trim only decides the blank case, and the
	 * untrimmed text is what gets parsed.
	 */
	public void setCurrentWeight(String currentWeight) {
		if (currentWeight.trim().equals("")) {
			this.currentWeight = 0;
		} else {
			this.currentWeight = Integer.parseInt(currentWeight);
		}
	}

	/**
	 * @param goalWeight
	 *            the goalWeight to set
	 */
	public void setGoalWeight(int goalWeight) {
		this.goalWeight = goalWeight;
	}

	/**
	 * Blank sets 0; otherwise the whole untrimmed string must be a valid int, or
	 * NumberFormatException is thrown.
	 */
	public void setGoalWeight(String goalWeight) {
		if (goalWeight.trim().equals("")) {
			this.goalWeight = 0;
		} else {
			this.goalWeight = Integer.parseInt(goalWeight);
		}
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(String height) {
		// Same rule as the other String setters: blank gives 0, and "180" gives 180.
		if (height.trim().equals("")) {
			this.height = 0;
		} else {
			this.height = Integer.parseInt(height);
		}
	}

	/**
	 * @param male
	 *            the male to set
	 */
	public void setMale(boolean male) {
		this.male = male;
	}

	/**
	 * @param mksUnits
	 *            the mksUnits to set
	 */
	public void setMksUnits(boolean mksUnits) {
		this.mksUnits = mksUnits;
	}

	/**
	 * @param startWeight
	 *            the startWeight to set
	 */
	public void setStartWeight(int startWeight) {
		this.startWeight = startWeight;
	}

	/**
	 * @param startWeight
	 *            the startWeight to set
	 */
	public void setStartWeight(String startWeight) {
		// Same rule again: whitespace-only input gives 0, and any non-integer text throws
		// NumberFormatException.
		if (startWeight.trim().equals("")) {
			this.startWeight = 0;
		} else {
			this.startWeight = Integer.parseInt(startWeight);
		}
	}
}
