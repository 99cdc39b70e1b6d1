/*
 * Records which diet is selected by storing its dietId in a single column. The record is read from
 * a cursor row and written back through toValues. Two instances are equal when their diet ids
 * match.
 */
package com.quarivik.diteplanner.common.model;

import android.content.ContentValues;
import android.database.Cursor;

public class SelectedDiet {

	public static enum Columns {
		DIET_ID("diet_id");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	public static final String TABLE_NAME = "SelectedDiet";

	private String dietId;

	public SelectedDiet(String dietId) {
		super();
		this.dietId = dietId;
	}

	public SelectedDiet(Cursor c) {
		super();
		this.dietId = c.getString(c.getColumnIndex(Columns.DIET_ID.getName()));
	}

	/**
	 * Produces the single diet_id column that the Cursor constructor reads back.
	 */
	public ContentValues toValues() {
		ContentValues values = new ContentValues();
		values.put(Columns.DIET_ID.getName(), this.dietId);

		return values;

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

	@Override
	public boolean equals(Object o) {
		if (o instanceof SelectedDiet) {
			SelectedDiet e = (SelectedDiet) o;
			// Compares by string content, so two separate instances built from the same id are
			// equal.
			if (this.dietId.equals(e.dietId)) {
				return true;
			}
		}

		return super.equals(o);
	}

	@Override
	public String toString() {
		return dietId;
	}

}
