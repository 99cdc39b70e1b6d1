/*
 * Builds the main screen as a tab host with four tabs (home, diet, profile and more), each backed
 * by a child fragment that TabManager places into the tab content area. The fragment registers
 * itself as TabManager's change listener. When the home tab is selected, it copies the stored
 * selected diet id into AppData's shared state.
 */
package com.quarivik.diteplanner.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.TabManager;
import com.quarivik.diteplanner.common.Utils;

import org.ark.common.support.BaseFragment;

public class MainTabFragment extends BaseFragment implements TabManager.OnChangeListener{
	public static final String TAG = MainTabFragment.class.getName();
	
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
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.fragment_main_screen, container, false);
		TabHost mTabHost = (TabHost)view.findViewById(R.id.main_tabhost);
		// A TabHost found by id must be set up before any tab is added to it.
		mTabHost.setup();
		// Uses the child fragment manager so that the tab fragments are nested inside this
		// fragment, with android.R.id.tabcontent as their container.
		TabManager mTabManager = new TabManager(getActivity(), getChildFragmentManager(), mTabHost, android.R.id.tabcontent);
		mTabManager.setOnChangeListner(this);
		
		View tabIndicator  = TabManager.getMainTabView(getActivity(), R.string.home);
		// Each tab's tag is its localized label string. onChanged compares against the same
		// string, so the tag and that comparison must stay in step.
		mTabManager.addTab(mTabHost.newTabSpec(getString(R.string.home)).setIndicator(tabIndicator), HomeFragment.class, null);

		tabIndicator  = TabManager.getMainTabView(getActivity(), R.string.diet);
		mTabManager.addTab(mTabHost.newTabSpec(getString(R.string.diet)).setIndicator(tabIndicator), DietFragment.class, null);
		
		tabIndicator  = TabManager.getMainTabView(getActivity(), R.string.profile);
		mTabManager.addTab(mTabHost.newTabSpec(getString(R.string.profile)).setIndicator(tabIndicator), ProfileFragment.class, null);
		
		tabIndicator  = TabManager.getMainTabView(getActivity(), R.string.more);
		mTabManager.addTab(mTabHost.newTabSpec(getString(R.string.more)).setIndicator(tabIndicator), MoreFragment.class, null);
		
		return view;
	}

	@Override
	public void onChanged(String tag) {
		// Only the home tab triggers work here; changes to any other tab are ignored.
		if (tag.equals(getString(R.string.home))) {
			String selectedDietId = Utils.getSelectedDietFromStore(getActivity());
			AppData.getData().setSelectedDietId(selectedDietId);
		}
	}

}
