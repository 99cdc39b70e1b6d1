package com.quarivik.diteplanner.common.model;

import android.database.Cursor;

/**
 * A row of the categories table. Diets refer to it by its id.
 */
public class Category {

	public static enum Columns {
		ID("id"),
		NAME("name"),
		DESCRIPTION("description");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	private String id;
	private String name;
	private String description;

	/**
	 * The cursor must be on a row that holds all three columns.
	 */
	public Category(Cursor c) {
		this.id = c.getString(c.getColumnIndex(Columns.ID.getName()));
		this.name = c.getString(c.getColumnIndex(Columns.NAME.getName()));
		this.description = c.getString(c.getColumnIndex(Columns.DESCRIPTION.getName()));
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return name;
	}
}
