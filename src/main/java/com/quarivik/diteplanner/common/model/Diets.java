package com.quarivik.diteplanner.common.model;

import android.database.Cursor;

/**
 * A row of the diets table, built from a cursor row or from explicit values.
 */
public class Diets {

	/**
	 * Maps each field to its database column. The Java constant names are not always the column
	 * names.
	 */
	public enum Columns {
		CONTENT("content"),
		DAY("day"),
		DIET_CATEGORY_ID("category_id"),
		DIET_CATEGORY_NAME("category_name"),
		DIET_COLORIES("calories"),
		DIET_DESCRIPTION("description"),
		/**
		 * The free field is read from the is_premium column.
		 */
		DIET_FREE("is_premium"),
		DIET_ID("diet_id"),
		DIET_LENGTH("length"),
		DIET_MEAL_POSITION("meal_positions"),
		DIET_NAME("name"),
		DIET_RATE_AVERAGE("rate_average"),
		POSITION("position");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

	};

	public static final String TABLE_NAME = "diets";

	private int calories;
	private String category;
	private String description;
	private String dietId;
	private int free;
	private int length;
	private String mealposition;
	private String name;
	private int rateAverage;

	public Diets() {

	}

	/**
	 * Argument order differs from field order: calories comes before length. diet_position is
	 * stored as mealposition.
	 */
	public Diets(String dietId, String name, String description,
			String diet_position, int calories, int length, int rate_average,
			int free, String categoryName) {
		super();
		this.dietId = dietId;
		this.name = name;
		this.description = description;
		this.mealposition = diet_position;
		this.length = length;
		this.rateAverage = rate_average;
		this.free = free;
		this.calories = calories;
		this.category = categoryName;
	}

	/**
	 * The cursor must already be on a row, and that row must contain every column read below.
	 */
	public Diets(Cursor c) {
		this.dietId = c.getString(c.getColumnIndex(Columns.DIET_ID.getName()));
		this.name = c.getString(c.getColumnIndex(Columns.DIET_NAME.getName()));
		this.description = c.getString(c.getColumnIndex(Columns.DIET_DESCRIPTION
				.getName()));
		this.mealposition = c.getString(c
				.getColumnIndex(Columns.DIET_MEAL_POSITION.getName()));
		this.calories = c.getInt(c.getColumnIndex(Columns.DIET_COLORIES
				.getName()));
		this.length = c.getInt(c.getColumnIndex(Columns.DIET_LENGTH.getName()));
		this.rateAverage = c.getInt(c.getColumnIndex(Columns.DIET_RATE_AVERAGE
				.getName()));
		this.free = c.getInt(c.getColumnIndex(Columns.DIET_FREE.getName()));
		// Category holds the category name. The category_id column is never read here.
		this.category = c.getString(c
				.getColumnIndex(Columns.DIET_CATEGORY_NAME.getName()));

	}

	/**
	 * @return the colories
	 */
	public int getCalories() {
		return calories;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the dietId
	 */
	public String getDietId() {
		return dietId;
	}

	/**
	 * @return the free
	 */
	public int getFree() {
		return free;
	}

	/**
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @return the meal positions
	 */
	public String getMealposition() {
		return mealposition;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the rate_average
	 */
	public int getRateAverage() {
		return rateAverage;
	}

	/**
	 * @param colories
	 *            the colories to set
	 */
	public void setCalories(int colories) {
		this.calories = colories;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param dietId
	 *            the dietId to set
	 */
	public void setDietId(String dietId) {
		this.dietId = dietId;
	}

	/**
	 * @param free
	 *            the free to set
	 */
	public void setFree(int free) {
		this.free = free;
	}

	/**
	 * @param length
	 *            the length to set
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * @param mealposition
	 *            the meal positions to set
	 */
	public void setMealposition(String mealposition) {
		this.mealposition = mealposition;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param rate_average
	 *            the rate_average to set
	 */
	public void setRateAverage(int rate_average) {
		this.rateAverage = rate_average;
	}

	/**
	 * The display text is only the diet name, so a diet with no name gives null.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
