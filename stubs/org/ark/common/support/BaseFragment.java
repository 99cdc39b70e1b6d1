/*
 * Stand-in for the org.ark.common.support library, which no registry serves: only the members
 * that the app calls, handing on to the Android support library.
 */
package org.ark.common.support;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment base: initVar runs in onCreate, bindContents in onStart and unbindContents in onStop.
 */
public abstract class BaseFragment extends Fragment {

	/** The fragment's root view, for subclasses that keep it here. */
	protected View view;

	protected abstract void initVar();

	protected abstract void bindContents();

	protected abstract void unbindContents();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVar();
	}

	@Override
	public void onStart() {
		super.onStart();
		bindContents();
	}

	@Override
	public void onStop() {
		unbindContents();
		super.onStop();
	}
}
