/*
 * Lets the user set five meal times and a plan start date. Each value is shown as text on its own
 * button and edited through the platform time and date picker dialogs. On load, the stored Setting
 * is formatted into the button texts. On save, the texts are parsed back with
 * Utils.getCalenderInstance, written into the Setting, stored, and notifications are rebuilt.
 * Until save, the button text is the only place an edit is held, so its format must be one that
 * getCalenderInstance can parse.
 */
package com.quarivik.diteplanner.main.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Setting;

import java.util.Calendar;
import java.util.Date;

import org.ark.common.support.BaseFragment;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
	private View view;
	
	@Override
	protected void initVar() {
		
	}

	@Override
	protected void bindContents() {
		
	}

	@Override
	protected void unbindContents() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.layout_settings, parent, false);
		initializeProfileSettings();
		Utils.setClickListner((ViewGroup)view, this);
		return view;
	}
	
	private void initializeProfileSettings() {
		Setting setting = Utils.getSettingProfileFromStore(getActivity());
		
		// The same button ids, in the same order, are used by setSettings; Utils maps each id to
		// its meal time in the Setting.
		int[] meals = {R.id.buttonBreakfast, R.id.buttonSnack1, R.id.buttonLunch, R.id.buttonSnack2, R.id.buttonDinner};
		Date date;
		for (int res : meals) {
			date = Utils.getTimeFromSettings(getActivity(), setting, res);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int min = calendar.get(Calendar.MINUTE);
			// Morning or afternoon is decided from the 24-hour value, before the hour is converted
			// below.
			String amORpm = Utils.getAMorPM(hour);
			// Converts 24-hour time to 12-hour time. For example, 14 becomes 2, 23 becomes 11 and 0
			// becomes 12, while 12 stays as it is.
			hour = hour>12?hour-12: hour==0?12: hour;
			
			// Zero-pads the minute, so hour 7 with minute 5 shows as "7:05" followed by the
			// getAMorPM text.
			String minuteText = "";
			if (min<10) minuteText = "0";
			minuteText+= min;
			
			((TextView)view.findViewById(res)).setText(hour+":"+minuteText+" "+ amORpm);
		}
		
		date = setting.getPlanStartDate();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based and is passed unchanged, matching the monthOfYear that the
		// date picker hands to onDateSet, so both paths format dates alike.
		String dateText = Utils.getDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
		((TextView)view.findViewById(R.id.buttonPlanStartDate)).setText(dateText);
		
	}
	
	private void setSettings() {
		Setting setting = Utils.getSettingProfileFromStore(getActivity());
		
		int[] meals = {R.id.buttonBreakfast, R.id.buttonSnack1, R.id.buttonLunch, R.id.buttonSnack2, R.id.buttonDinner};
		for (int res : meals) {
			// The second argument is true for the meal time texts and false for the date text, as
			// it is in onClick.
			Calendar calendar = Utils.getCalenderInstance(((TextView)view.findViewById(res)).getText().toString(), true);
			Utils.setTimeInSettings(getActivity(), setting, res, calendar.getTime());
		}
		
		Calendar calendar = Utils.getCalenderInstance(((TextView)view.findViewById(R.id.buttonPlanStartDate)).getText().toString(), false);
		setting.setPlanStartDate(calendar.getTime());
		// Stores the Setting only after all six values have been parsed into it.
		Utils.setSettingProfileInStore(getActivity(), setting);
	}
	
	@Override
	public void onClick(final View v) {
		TimePickerDialog.OnTimeSetListener timeListener = null;
		DatePickerDialog.OnDateSetListener dateListener = null;
		// Only the picker branches use this calendar, and both replace it with the value parsed
		// from the button.
		Calendar calendar = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.buttonSave:
			setSettings();
			Utils.createNotifications(getActivity());
			Toast.makeText(getActivity(), R.string.setting_saved, Toast.LENGTH_SHORT).show();
			break;
		case R.id.buttonBreakfast:
		case R.id.buttonSnack1:
		case R.id.buttonLunch:
		case R.id.buttonSnack2:
		case R.id.buttonDinner:
			// The listener captures the tapped button (v is final) so that it can write the chosen
			// time back onto that same button.
			timeListener = new TimePickerDialog.OnTimeSetListener() {
				
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					String amORpm = Utils.getAMorPM(hourOfDay);
					// The same 24-hour to 12-hour conversion as in initializeProfileSettings: 0
					// becomes 12, 13 to 23 become 1 to 11, and 12 is unchanged.
					hourOfDay = hourOfDay>12? hourOfDay-12 : hourOfDay==0? 12 : hourOfDay;
					String minuteText = "";
					if (minute<10) minuteText = "0";
					minuteText+=minute;
					
					((Button)v).setText(hourOfDay+":"+minuteText+" "+amORpm);
				}
			};
			calendar = Utils.getCalenderInstance(((TextView)v).getText().toString(), true);
			// The dialog opens at the time currently shown on the button, with the 24-hour display
			// turned off to match the AM/PM text.
			new TimePickerDialog(getActivity(), timeListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
			break;
		case R.id.buttonPlanStartDate:
			dateListener = new DatePickerDialog.OnDateSetListener() {
				
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					String date = Utils.getDate(year, monthOfYear, dayOfMonth, null);
					((Button)v).setText(date);
				}
			};
			calendar = Utils.getCalenderInstance(((TextView)v).getText().toString(), false);
			// The dialog opens at the date currently shown on the button.
			new DatePickerDialog(getActivity(), dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		}
	}
	
}
