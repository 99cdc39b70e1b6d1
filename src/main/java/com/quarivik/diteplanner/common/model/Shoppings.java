package com.quarivik.diteplanner.common.model;

import android.database.Cursor;

/**
 * One item of a diet's shopping list, a row of the shoppings table.
 */
public class Shoppings {

	public static enum Columns {
		DIET_ID("diet_id"),
		ITEM("item");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	private String item;

	public Shoppings(Cursor c) {
		this.item = c.getString(c.getColumnIndex(Columns.ITEM.getName()));
	}

	/**
	 * The item text, as the shopping list shows it.
	 */
	@Override
	public String toString() {
		return item;
	}
}
