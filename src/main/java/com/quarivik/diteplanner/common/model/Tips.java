package com.quarivik.diteplanner.common.model;

import android.database.Cursor;

/**
 * A row of the tips table.
 */
public class Tips {

	public static enum Columns {
		TIP("tip");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	private String tip;

	public Tips(Cursor c) {
		this.tip = c.getString(c.getColumnIndex(Columns.TIP.getName()));
	}

	/**
	 * The tip text, as the tips list and TipsScreen show it.
	 */
	@Override
	public String toString() {
		return tip;
	}
}
