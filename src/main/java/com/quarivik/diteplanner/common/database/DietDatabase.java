/*
 * SQLiteOpenHelper for DietPlanner.db at schema version 1, shared as one lazily created instance
 * through getDatabase. onCreate and onUpgrade are both empty, so this helper never creates or
 * changes any table. The meal position constants number one day's five meals from 1 to 5.
 */
package com.quarivik.diteplanner.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DietDatabase extends SQLiteOpenHelper {

	public static final String TAG = DietDatabase.class.getName();
	public static final String DB_NAME = "DietPlanner.db";
	public static final String TABLE_TIPS = "tips";
	public static final String TABLE_SHOPINGS = "shoppings";

	public static final int MEAL_POSITION_BREAKFAST = 1;
	public static final int MEAL_POSITION_DINNER = 5;
	public static final int MEAL_POSITION_LUNCH = 3;
	public static final int MEAL_POSITION_SNACKS1 = 2;
	public static final int MEAL_POSITION_SNACKS2 = 4;
	/**
	 * Positions in time order of the day: breakfast 1, first snack 2, lunch 3, second snack 4,
	 * dinner 5.
	 */
	public static final int[] MEAL_POSITIONS = {MEAL_POSITION_BREAKFAST, MEAL_POSITION_SNACKS1, MEAL_POSITION_LUNCH, MEAL_POSITION_SNACKS2, MEAL_POSITION_DINNER};

	private DietDatabase(Context context) {
		this(context, DB_NAME, null, 1);
	}

	private DietDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	private static DietDatabase database = null;


	/**
	 * Returns the shared database helper, creating it on first use
	 *
	 * @param context context
	 * @return DietDatabase
	 */
	public static DietDatabase getDatabase(Context context) {
		// The first caller's context builds the helper, and later calls reuse that instance
		// whatever context they pass.
		if (database == null) {
			database = new DietDatabase(context);
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
