/*
 * Edits the user's physical profile (age, height, start, current and goal weight, gender, activity
 * level and unit system) and shows the daily calorie need and BMI derived from it. On creation the
 * widgets are filled from the stored Physical. Pressing save reads every widget back into the
 * stored profile, writes it, recomputes the figures and refreshes notifications. The profile is
 * fetched from the store each time it is needed, so the fragment keeps no copy of its own.
 */
package com.quarivik.diteplanner.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.model.Physical;

import org.ark.common.support.BaseFragment;

public class ProfileFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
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
		// The view must be assigned first, because every helper below finds its widgets through
		// this field.
		view = inflater.inflate(R.layout.layout_physical_details, parent, false);
		initializeProfilePhysical();
		setCaloryAndBmiNeed();
		// onClick acts only on buttonSave; clicks from other views fall through the switch.
		Utils.setClickListner((ViewGroup)view, this);
		return view;
	}
	
	private void initializeProfilePhysical() {
		EditText editTextAge = (EditText)view.findViewById(R.id.editTextAge);
		EditText editTextHeight = (EditText)view.findViewById(R.id.editTextHeight);
		EditText editTextWeightStart = (EditText)view.findViewById(R.id.editTextWeightStart);
		EditText editTextWeightCurrent = (EditText)view.findViewById(R.id.editTextWeightCurrent);
		EditText editTextWeightGoal = (EditText)view.findViewById(R.id.editTextWeightGoal);
		RadioGroup radiogroup = (RadioGroup)view.findViewById(R.id.radioGroupGender);
		
		Physical physical = Utils.getPhysicalProfileFromStore(getActivity());
		// Concatenating with an empty string turns each stored value into text for the field;
		// setPhysical later hands the raw text back to the setters.
		editTextAge.setText(""+physical.getAge());
		editTextHeight.setText(""+physical.getHeight());
		editTextWeightStart.setText(""+physical.getStartWeight());
		editTextWeightCurrent.setText(""+physical.getCurrentWeight());
		editTextWeightGoal.setText(""+physical.getGoalWeight());
		
		Spinner spinnerUnits = (Spinner)view.findViewById(R.id.spinnerUnits);
		
		ArrayAdapter<String> adapterUnits = new ArrayAdapter<String>(getActivity(),
				R.layout.adapter_selected_list_item, getResources().getStringArray(R.array.units_array));
		adapterUnits.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spinnerUnits.setAdapter(adapterUnits);
		
		// setPhysical applies the reverse rule: any checked id other than radioMale counts as
		// female.
		if (physical.isMale()) {
			radiogroup.check(R.id.radioMale);	
		} else {
			radiogroup.check(R.id.radioFemale);
		}
		
		ArrayAdapter<String> adapterActivity = new ArrayAdapter<String>(getActivity(),
				R.layout.adapter_selected_list_item, getResources().getStringArray(R.array.user_activity_array));
		adapterActivity.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		Spinner spinnerActivity = (Spinner)view.findViewById(R.id.spinnerActivity);
		spinnerActivity.setAdapter(adapterActivity);
		// The stored activity value is used directly as the spinner position, so the order of
		// user_activity_array must match the stored values.
		spinnerActivity.setSelection(physical.getActivity());
		
		// Position 0 means metric units and position 1 means imperial. onItemSelected, updateUnits
		// and setPhysical all use this same mapping.
		if (physical.isMksUnits()) {
			spinnerUnits.setSelection(0);
		} else {
			spinnerUnits.setSelection(1);
		}
		
		// The listener is attached after the initial selection. The unit labels are set by
		// updateUnits when onItemSelected is delivered for that selection.
		spinnerUnits.setOnItemSelectedListener(this);
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		updateUnits(position);
		boolean isMksUnits;
		Physical physical = Utils.getPhysicalProfileFromStore(getActivity());
		if (position == 0) {
			isMksUnits = true;
		} else {
			isMksUnits = false;
		}
		physical.setMksUnits(isMksUnits);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Reads the stored profile, not the widgets, so after an edit it must run after setPhysical
	 * has stored the new values.
	 */
	private void setCaloryAndBmiNeed() {
		TextView textViewCaloryNeed = (TextView)view.findViewById(R.id.textViewCaloryNeed);
		TextView textViewBmiNeed = (TextView)view.findViewById(R.id.textViewBmiNeed);
		
		Physical physical = Utils.getPhysicalProfileFromStore(getActivity());
		// The energy figure depends on age, height, current weight, activity index, unit system
		// and gender; the start and goal weights play no part.
		double calNeeded = Utils.getEnergy(physical.getAge(), physical.getHeight(), physical.getCurrentWeight(), 
				physical.getActivity(), physical.isMksUnits(), physical.isMale());
		// The double is appended as is, so it appears in Java's default number format.
		textViewCaloryNeed.setText(getString(R.string.daily_calory_need_text)+"\n"+calNeeded+" calories.");
		
		// BMI uses only height and current weight, interpreted in the selected unit system;
		// getBmiResult turns the number into a text category.
		double bmi = Utils.getBMI(physical.getHeight(), physical.getCurrentWeight(), physical.isMksUnits());
		String result = Utils.getBmiResult(bmi);
		textViewBmiNeed.setText(getString(R.string.bmi_need_text)+" "+bmi+"\nResult: "+result);
	}
	
	private void setPhysical() {
		// Starts from the stored profile, so any field not shown on this screen keeps its stored
		// value.
		Physical physical = Utils.getPhysicalProfileFromStore(getActivity());
		EditText editTextAge = (EditText)view.findViewById(R.id.editTextAge);
		EditText editTextHeight = (EditText)view.findViewById(R.id.editTextHeight);
		EditText editTextWeightStart = (EditText)view.findViewById(R.id.editTextWeightStart);
		EditText editTextWeightCurrent = (EditText)view.findViewById(R.id.editTextWeightCurrent);
		EditText editTextWeightGoal = (EditText)view.findViewById(R.id.editTextWeightGoal);
		RadioGroup radiogroup = (RadioGroup)view.findViewById(R.id.radioGroupGender);
		
		physical.setAge(editTextAge.getText().toString());
		physical.setHeight(editTextHeight.getText().toString());
		physical.setStartWeight(editTextWeightStart.getText().toString());
		physical.setCurrentWeight(editTextWeightCurrent.getText().toString());
		physical.setGoalWeight(editTextWeightGoal.getText().toString());
		boolean isMale;
		// No selection (-1) also falls to the else branch, storing female.
		if (radiogroup.getCheckedRadioButtonId() == R.id.radioMale) isMale = true;
		else isMale = false;
		physical.setMale(isMale);
		
		Spinner spinnerUnits = (Spinner)view.findViewById(R.id.spinnerUnits);
		// Units are taken from the spinner position here, which is how a unit change made earlier
		// is finally stored.
		boolean isMksUnits = spinnerUnits.getSelectedItemPosition() == 0;
		
		Spinner spinnerActivity = (Spinner)view.findViewById(R.id.spinnerActivity);
		physical.setActivity(spinnerActivity.getSelectedItemPosition());
		physical.setMksUnits(isMksUnits);
		Utils.setPhysicalProfileInStore(getActivity(), physical);
	}
	
	private void updateUnits(int position) {
		TextView textViewUnitHeight = (TextView)view.findViewById(R.id.textViewUnitHeight);
		TextView textViewUnitStartWeight = (TextView)view.findViewById(R.id.textViewUnitStartWeight);
		TextView textViewUnitCurrentWeight = (TextView)view.findViewById(R.id.textViewUnitCurrentWeight);
		TextView textViewUnitGoalWeight = (TextView)view.findViewById(R.id.textViewUnitGoalWeight);
		
		// Imperial labels are the default, so any position other than 0 shows inch and lbs; e.g.
		// position 1 gives "inch" and "lbs", and position 0 gives "cm" and "kg".
		int unitHeight = R.string.inch;
		int unitWeight = R.string.lbs;
		if (position == 0) {
			unitHeight = R.string.cm;
			unitWeight = R.string.kg;
		}
		
		String height = getString(unitHeight);
		String weight = getString(unitWeight);
		
		textViewUnitHeight.setText(height);
		textViewUnitStartWeight.setText(weight);
		textViewUnitCurrentWeight.setText(weight);
		textViewUnitGoalWeight.setText(weight);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSave:
			// The order matters: storing first lets the recomputed figures and the notifications
			// see the values just entered.
			setPhysical();
			setCaloryAndBmiNeed();
			Utils.createNotifications(getActivity());
			Toast.makeText(getActivity(), R.string.profile_setting_saved, Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
}
