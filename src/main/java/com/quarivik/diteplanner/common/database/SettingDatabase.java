/*
 * SQLiteOpenHelper for Setting.db at version 1, shared as one lazily created instance like
 * DietDatabase. onCreate builds three tables, setting, physical and SelectedDiet, taking their
 * column names from the Columns enums of the matching model classes and making every column TEXT.
 * onUpgrade is empty, so schema changes are never applied to a database file that already exists.
 */
package com.quarivik.diteplanner.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarivik.diteplanner.common.model.Physical;
import com.quarivik.diteplanner.common.model.SelectedDiet;
import com.quarivik.diteplanner.common.model.Setting;

public class SettingDatabase extends SQLiteOpenHelper {

	public static final String TAG = SettingDatabase.class.getName();
	public static final String DB_NAME = "Setting.db";

	private SettingDatabase(Context context) {
		this(context, DB_NAME, null, 1);
	}

	private SettingDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	private static SettingDatabase database = null;


	/**
	 * Returns the shared database helper, creating it on first use
	 *
	 * @param context context
	 * @return SettingDatabase
	 */
	public static SettingDatabase getDatabase(Context context) {
		// The first caller's context builds the helper, and later calls return that same instance.
		if (database == null) {
			database = new SettingDatabase(context);
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// onCreate runs only when the database file is first created, so a renamed Columns name
		// only reaches new installs.
		database.execSQL("CREATE TABLE setting (" + Setting.Columns.PLAN_START_DATE.getName() + " TEXT,"+
				Setting.Columns.BREAKFAST_TIME.getName() + " TEXT," +
				Setting.Columns.LUNCH_TIME.getName() + " TEXT," +
				Setting.Columns.DINNER_TIME.getName() + " TEXT," +
				Setting.Columns.SNACKS1_TIME.getName() + " TEXT," +
				Setting.Columns.SNACKS2_TIME.getName() + " TEXT)");
		// Numeric values such as age, height and the weights are also stored as TEXT, so callers
		// must parse them when reading.
		database.execSQL("CREATE TABLE physical ("+ Physical.Columns.ACTIVITY.getName()+" TEXT,"+
				Physical.Columns.AGE.getName()+" TEXT,"+
				Physical.Columns.CURRENT_WEIGHT.getName()+" TEXT,"+
				Physical.Columns.GOAL_WEIGHT.getName()+" TEXT,"+
				Physical.Columns.HEIGHT.getName()+" TEXT,"+
				Physical.Columns.MALE.getName()+" TEXT,"+
				Physical.Columns.MKS_UNITS.getName()+" TEXT,"+
				Physical.Columns.START_WEIGHT.getName()+" TEXT)");
		// SelectedDiet has a single diet id column.
		database.execSQL("CREATE TABLE SelectedDiet ("+ SelectedDiet.Columns.DIET_ID.getName()+" TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
