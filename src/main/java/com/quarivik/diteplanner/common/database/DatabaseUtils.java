/*
 * Reads diet data through the shared DietDatabase helper, which every method gets from
 * DietDatabase.getDatabase(context).getReadableDatabase(). Each method queries one table, turns
 * each row into a model object through that model's Cursor constructor, and closes the cursor
 * before it returns. When no rows match, the result is an empty list, an empty string or 0, never
 * null. The two public getAllDiets overloads both pass to one private query, which either has no
 * filter or filters by category.
 */
package com.quarivik.diteplanner.common.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarivik.diteplanner.common.model.Category;
import com.quarivik.diteplanner.common.model.DayMeal;
import com.quarivik.diteplanner.common.model.Diets;
import com.quarivik.diteplanner.common.model.Meals;
import com.quarivik.diteplanner.common.model.Shoppings;
import com.quarivik.diteplanner.common.model.Tips;

import java.util.ArrayList;

public class DatabaseUtils {

	public static ArrayList<Diets> getAllDiets(Context context) {
		return getAllDiets(context, null, null);
	}

	public static ArrayList<Diets> getAllDiets(Context context, Category category) {
		// Passing a null category throws NullPointerException here, before any query runs.
		String[] selectionArgs = {category.getId()};
		return getAllDiets(context, "category_id=?", selectionArgs);
	}

	/**
	 * A null selection with null args applies no WHERE clause, so every diet row is returned.
	 */
	private static ArrayList<Diets> getAllDiets(Context context, String selection, String[] selectionArgs) {
		ArrayList<Diets> list = new ArrayList<Diets>();
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		Cursor cursor = database.query("diets", null, selection, selectionArgs, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(new Diets(cursor));
			}
			cursor.close();
		}
		return list;
	}

	public static DayMeal getDayMeal(Context context, String dietId, int day) {
		// Selection args must be strings, so the day number is concatenated to text; day 3 becomes
		// "3".
		String[] selectionArgs = {dietId, day + ""};
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		Cursor cursor = database.query("meals", null, "diet_id=? and day=?", selectionArgs, null, null, null);
		// The DayMeal is built before any rows are read, so a diet or day with no meals still
		// returns an empty DayMeal.
		DayMeal dayMeal = new DayMeal(day);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Meals meal = new Meals(cursor);
				// Each meal is stored under the position read from its own row, so the order of
				// rows from the cursor does not decide where a meal ends up.
				dayMeal.putMeal(meal.getPosition(), meal);
			}
			cursor.close();
		}
		return dayMeal;
	}

	public static ArrayList<Category> getAllCategories(Context context) {
		ArrayList<Category> list = new ArrayList<Category>();
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		Cursor cursor = database.query("categories", null, null, null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(new Category(cursor));
			}
			cursor.close();
		}
		return list;
	}

	public static String getDietName(Context context, String dietId) {
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		Cursor cursor = database.query("diets", new String[]{Diets.Columns.DIET_NAME.getName()}, "diet_id=?",
				new String[]{dietId}, null, null, null);
		if (cursor != null) {
			String name = "";
			// When no diet has this id, moveToFirst fails and the name stays "".
			if (cursor.moveToFirst()) {
				name = cursor.getString(0);
			}
			cursor.close();
			return name;
		}
		return "";
	}

	public static int getMaxDays(Context context, String dietId) {
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		Cursor cursor = database.query("diets", new String[]{Diets.Columns.DIET_LENGTH.getName()}, "diet_id=?",
				new String[]{dietId}, null, null, null);
		if (cursor != null) {
			int length = 0;
			if (cursor.moveToFirst()) {
				// Reads the diet_length column as an int; when no row matches, the result stays 0.
				length = cursor.getInt(0);
			}
			cursor.close();
			return length;
		}
		return 0;
	}

	public static ArrayList<Tips> getAllTips(Context context) {
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		ArrayList<Tips> tips = new ArrayList<Tips>();
		Cursor cursor = database.query(DietDatabase.TABLE_TIPS, null, null, null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				tips.add(new Tips(cursor));
			}
			cursor.close();
		}
		return tips;
	}

	public static ArrayList<Shoppings> getShoppingList(Context context, String dietId) {
		SQLiteDatabase database = DietDatabase.getDatabase(context).getReadableDatabase();
		// Uses the table name constant "shoppings" and filters by diet_id, so only this diet's
		// items are returned.
		Cursor cursor = database.query(DietDatabase.TABLE_SHOPINGS, null, "diet_id=?", new String[]{dietId}, null, null, null);
		ArrayList<Shoppings> list = new ArrayList<Shoppings>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(new Shoppings(cursor));
			}
			cursor.close();
		}
		return list;
	}
}
