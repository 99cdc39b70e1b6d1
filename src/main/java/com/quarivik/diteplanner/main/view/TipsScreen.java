/*
 * Shows one tip at a time from the adapter that MoreFragment shared through AppData, with previous
 * and next buttons that step through it. The starting index comes from the saved state when the
 * activity is recreated, otherwise from the "current_tip" intent extra. It is saved again in
 * onSaveInstanceState, so recreation keeps the same tip. Navigation stops at either end instead of
 * wrapping around.
 */
package com.quarivik.diteplanner.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;

import org.ark.common.support.BaseActivity;

public class TipsScreen extends BaseActivity implements View.OnClickListener {
	private int current;
	private TextView textViewContent;

	@Override
	protected void initVar() {
		
	}

	@Override
	protected void bindContents() {
		findViewById(R.id.buttonPre).setOnClickListener(this);
		findViewById(R.id.buttonNext).setOnClickListener(this);
	}

	@Override
	protected void unbindContents() {
		findViewById(R.id.buttonPre).setOnClickListener(null);
		findViewById(R.id.buttonNext).setOnClickListener(null);
	}
	
	private void setTip() {
		// Displays the toString of the adapter item at the current index.
		textViewContent.setText(AppData.getData().getTips().getItem(current).toString());
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getSupportActionBar().hide();
		this.setContentView(R.layout.layout_dialog);
		
		if (bundle != null) {
			current = bundle.getInt("current_tip");
		} else {
			current = getIntent().getIntExtra("current_tip", 0);
		}
		textViewContent = (TextView)findViewById(R.id.textViewContent);
		
		setTip();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonPre:
			// Moves back only while above index 0, so the first tip stays shown.
			if (current>0) {
				current--;
				setTip();
			}
			break;
		case R.id.buttonNext:
			BaseAdapter tips = AppData.getData().getTips();
			// Moves forward only while a next item exists. With 5 tips and current at 4, 4+1 < 5
			// is false, so the last tip stays shown.
			if (current+1 < tips.getCount()) {
				current++;
				setTip();
			}
			
			break;
		}
					
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("current_tip", current);
	}
	
}
