/*
 * Stores the plan start date and five meal times, with the columns named in Columns. The
 * no-argument constructor fills default times. Each Date is persisted as a long in epoch
 * milliseconds through toValues and read back the same way by the Cursor constructor.
 */
package com.quarivik.diteplanner.common.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Setting implements Serializable {

	public static enum Columns {
		PLAN_START_DATE("planStartDate"), BREAKFAST_TIME("breakfastTime"), DINNER_TIME(
				"dinnerTime"), LUNCH_TIME("lunchTime"), SNACKS1_TIME(
				"snacks1Time"), SNACKS2_TIME("snacks2Time");

		private String name;

		private Columns(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	};

	/**
	 * Fixed so that serialized instances stay compatible when the class changes in compatible
	 * ways.
	 */
	private static final long serialVersionUID = 8585501879249752703L;

	public static final String TABLE_NAME = "setting";

	private Date planStartDate;
	private Date breakfastTime;
	private Date snacks1Time;
	private Date lunchTime;
	private Date snacks2Time;
	private Date dinnerTime;

	/**
	 * One Calendar, set to the current moment, is reused for every field. The plan starts now, and
	 * each meal time is today at a fixed hour with the minute at 0. Seconds and milliseconds are
	 * never reset, so an object created at 14:23:45.120 gets a breakfast time of 08:00:45.120 and
	 * a dinner time of 20:00:45.120 on the same date.
	 */
	public Setting() {
		Calendar cal = Calendar.getInstance();
		this.planStartDate = cal.getTime();

		// The minute is zeroed once before the hours are set. Each later HOUR_OF_DAY change keeps
		// that zero minute and the same date.
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR_OF_DAY, 8);
		this.breakfastTime = cal.getTime();

		cal.set(Calendar.HOUR_OF_DAY, 10);
		this.snacks1Time = cal.getTime();
		cal.set(Calendar.HOUR_OF_DAY, 13);
		this.lunchTime = cal.getTime();
		cal.set(Calendar.HOUR_OF_DAY, 17);
		this.snacks2Time = cal.getTime();
		cal.set(Calendar.HOUR_OF_DAY, 20);
		this.dinnerTime = cal.getTime();
	}

	/**
	 * Each column holds epoch milliseconds, which new Date turns straight back into the instant
	 * that toValues saved.
	 */
	public Setting(Cursor c) {
		super();
		this.planStartDate = new Date(c.getLong(c
				.getColumnIndex(Columns.PLAN_START_DATE.getName())));
		this.breakfastTime = new Date(c.getLong(c
				.getColumnIndex(Columns.BREAKFAST_TIME.getName())));
		this.lunchTime = new Date(c.getLong(c.getColumnIndex(Columns.LUNCH_TIME
				.getName())));
		this.dinnerTime = new Date(c.getLong(c
				.getColumnIndex(Columns.DINNER_TIME.getName())));
		this.snacks1Time = new Date(c.getLong(c
				.getColumnIndex(Columns.SNACKS1_TIME.getName())));
		this.snacks2Time = new Date(c.getLong(c
				.getColumnIndex(Columns.SNACKS2_TIME.getName())));
	}

	/**
	 * Stores every Date as its epoch-millisecond long, so the full instant is saved, including its
	 * date part, not just the time of day.
	 */
	public ContentValues toValues() {
		ContentValues values = new ContentValues();
		values.put(Columns.BREAKFAST_TIME.getName(),
				this.breakfastTime.getTime());
		values.put(Columns.DINNER_TIME.getName(), this.dinnerTime.getTime());
		values.put(Columns.LUNCH_TIME.getName(), this.lunchTime.getTime());
		values.put(Columns.SNACKS1_TIME.getName(), this.snacks1Time.getTime());
		values.put(Columns.SNACKS2_TIME.getName(), this.snacks2Time.getTime());
		values.put(Columns.PLAN_START_DATE.getName(),
				this.planStartDate.getTime());
		return values;

	}

	/**
	 * @return the breakfastTime
	 */
	public Date getBreakfastTime() {
		return breakfastTime;
	}

	/**
	 * @return the dinnerTime
	 */
	public Date getDinnerTime() {
		return dinnerTime;
	}

	/**
	 * @return the lunchTime
	 */
	public Date getLunchTime() {
		return lunchTime;
	}

	/**
	 * @return the planStartDate
	 */
	public Date getPlanStartDate() {
		return planStartDate;
	}

	/**
	 * @return the snacks1Time
	 */
	public Date getSnacks1Time() {
		return snacks1Time;
	}

	/**
	 * @return the snacks2Time
	 */
	public Date getSnacks2Time() {
		return snacks2Time;
	}

	/**
	 * @param breakfastTime
	 *            the breakfastTime to set
	 */
	public void setBreakfastTime(Date breakfastTime) {
		this.breakfastTime = breakfastTime;
	}

	/**
	 * @param dinnerTime
	 *            the dinnerTime to set
	 */
	public void setDinnerTime(Date dinnerTime) {
		this.dinnerTime = dinnerTime;
	}

	/**
	 * @param lunchTime
	 *            the lunchTime to set
	 */
	public void setLunchTime(Date lunchTime) {
		this.lunchTime = lunchTime;
	}

	/**
	 * @param planStartDate
	 *            the planStartDate to set
	 */
	public void setPlanStartDate(Date planStartDate) {
		this.planStartDate = planStartDate;
	}

	/**
	 * @param snacks1Time
	 *            the snacks1Time to set
	 */
	public void setSnacks1Time(Date snacks1Time) {
		this.snacks1Time = snacks1Time;
	}

	/**
	 * @param snacks2Time
	 *            the snacks2Time to set
	 */
	public void setSnacks2Time(Date snacks2Time) {
		this.snacks2Time = snacks2Time;
	}

}
