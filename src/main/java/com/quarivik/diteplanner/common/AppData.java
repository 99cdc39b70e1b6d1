package com.quarivik.diteplanner.common;

import android.widget.BaseAdapter;

import com.quarivik.diteplanner.common.model.Diets;

/**
 * In-memory state shared by the screens: the diet being viewed, the selected diet id and the tips
 * adapter that TipsScreen pages through.
 */
public class AppData {

	private static AppData data = null;

	private Diets currentDiet;
	private String selectedDietId;
	private BaseAdapter tips;

	private AppData() {
	}

	/**
	 * Returns the shared instance, creating it on first use
	 *
	 * @return AppData
	 */
	public static AppData getData() {
		if (data == null) {
			data = new AppData();
		}
		return data;
	}

	/**
	 * @return the diet being viewed
	 */
	public Diets getCurrentDiet() {
		return currentDiet;
	}

	/**
	 * @param currentDiet
	 *            the diet being viewed
	 */
	public void setCurrentDiet(Diets currentDiet) {
		this.currentDiet = currentDiet;
	}

	/**
	 * @return the selectedDietId
	 */
	public String getSelectedDietId() {
		return selectedDietId;
	}

	/**
	 * @param selectedDietId
	 *            the selectedDietId to set
	 */
	public void setSelectedDietId(String selectedDietId) {
		this.selectedDietId = selectedDietId;
	}

	/**
	 * @return the tips adapter
	 */
	public BaseAdapter getTips() {
		return tips;
	}

	/**
	 * @param tips
	 *            the tips adapter to set
	 */
	public void setTips(BaseAdapter tips) {
		this.tips = tips;
	}
}
