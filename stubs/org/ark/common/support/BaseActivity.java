/*
 * Stand-in for the org.ark.common.support library, which no registry serves: only the members
 * that the app calls, handing on to the Android support library.
 */
package org.ark.common.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity base: initVar runs in onCreate, bindContents in onStart and unbindContents in onStop.
 */
public abstract class BaseActivity extends AppCompatActivity {

	protected abstract void initVar();

	protected abstract void bindContents();

	protected abstract void unbindContents();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVar();
	}

	@Override
	protected void onStart() {
		super.onStart();
		bindContents();
	}

	@Override
	protected void onStop() {
		unbindContents();
		super.onStop();
	}

	public Activity getActivity() {
		return this;
	}
}
