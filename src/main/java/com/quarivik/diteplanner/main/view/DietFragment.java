/*
 * Lists diets in two tabs. The first shows every diet. The second shows categories, and tapping a
 * category swaps that same ListView's adapter to the diets in that category. Tapping a diet in
 * either list opens DietDetailsScreen and stores the diet in AppData as current, which the details
 * screen reads in onStart. Returning to the categories tab reinstalls the category adapter, which
 * undoes any drill-down.
 */
package com.quarivik.diteplanner.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.TabManager;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.model.Category;
import com.quarivik.diteplanner.common.model.Diets;
import com.quarivik.diteplanner.dietdetails.DietDetailsScreen;
import com.quarivik.diteplanner.main.adapter.CategoryAdapter;
import com.quarivik.diteplanner.main.adapter.DietsAdapter;

import java.util.ArrayList;

import org.ark.common.support.BaseFragment;

public class DietFragment extends BaseFragment implements
		TabHost.OnTabChangeListener, AdapterView.OnItemClickListener {

	/** Tab host to hold all tabs in fragment. */
	private TabHost mTabHost;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// view is kept so the helper methods below can look up child views after inflation.
		view = inflater.inflate(R.layout.layout_diet_fragment, container, false);
		initializeTabs();
		return view;
	}

	private void initializeTabs() {
		mTabHost = (TabHost) view.findViewById(R.id.dite_tabhost);
		mTabHost.setOnTabChangedListener(this);
		mTabHost.setup();

		mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.all))
				.setIndicator(TabManager.getSubTabView(getActivity(), R.string.all))
				.setContent(R.id.tab1));
		mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.categories))
				.setIndicator(TabManager.getSubTabView(getActivity(), R.string.categories))
				.setContent(R.id.tab2));

		setAllItemAdapter();
		setCategoriesAdapter();
	}

	private void setAllItemAdapter() {
		ListView listViewAll = (ListView) view.findViewById(R.id.listViewAll);
		ArrayList<Diets> list = DatabaseUtils.getAllDiets(getActivity());
		listViewAll.setAdapter(new DietsAdapter(getActivity(), list));
		listViewAll.setOnItemClickListener(this);
	}

	private void setCategoriesAdapter() {
		ListView listViewCategories = (ListView) view
				.findViewById(R.id.listViewCategories);
		ArrayList<Category> list = DatabaseUtils.getAllCategories(getActivity());
		listViewCategories.setAdapter(new CategoryAdapter(getActivity(), list));
		listViewCategories.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Both lists share this listener, and the category list may hold a DietsAdapter after a
		// drill-down. The adapter type, not which ListView was tapped, decides what a tap does.
		Adapter adapter = parent.getAdapter();
		Object object = parent.getItemAtPosition(position);
		if (adapter instanceof CategoryAdapter && object instanceof Category) {
			ArrayList<Diets> list = DatabaseUtils.getAllDiets(getActivity(),
					(Category) object);
			DietsAdapter dietsAdapter = new DietsAdapter(getActivity(), list);
			((ListView) parent).setAdapter(dietsAdapter);
		} else if (adapter instanceof DietsAdapter) {
			// Starting an activity is asynchronous, so the current diet set just below is already
			// in AppData when DietDetailsScreen reaches onStart.
			Intent intent = new Intent(getActivity(), DietDetailsScreen.class);
			// Request code 201 labels the result that DietDetailsScreen sets when a diet is
			// selected.
			startActivityForResult(intent, 201);
			if (object instanceof Diets) {
				AppData.getData().setCurrentDiet((Diets) object);
			}
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Tab ids are the same string resources used as tab spec tags in initializeTabs.
		if (tabId.equals(getString(R.string.categories))) {
			setCategoriesAdapter();
		}
	}

	/**
	 * Empty overrides of BaseFragment hooks.
	 */
	@Override
	protected void initVar() {
	}

	@Override
	protected void bindContents() {
	}

	@Override
	protected void unbindContents() {
	}
}
