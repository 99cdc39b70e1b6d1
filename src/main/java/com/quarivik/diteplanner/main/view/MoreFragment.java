/*
 * Shows the "more" screen: a list of tips read from the database, plus a two-tab host that
 * switches between the tips and about panes already in the layout. The list adapter is stored in
 * AppData so that TipsScreen can read the same tips by index. TipsScreen is started with the
 * tapped position. initializeTabs reads the view field, so that field must be assigned before it
 * runs.
 */
package com.quarivik.diteplanner.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.TabManager;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.model.Tips;
import com.quarivik.diteplanner.main.adapter.SimpleTextListAdapter;

import java.util.ArrayList;

import org.ark.common.support.BaseFragment;

public class MoreFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private View view;
	private TabHost mTabHost;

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
		// Assigned before initializeTabs, which looks up the tab host through this field rather
		// than through a parameter.
		view = inflater.inflate(R.layout.layout_more_fragment, parent, false);
		initializeLists(view);
		initializeTabs();
		return view;
	}
	
	private void initializeLists(View view) {
		ListView listview = (ListView)view.findViewById(R.id.listView);
		ArrayList<Tips> list = DatabaseUtils.getAllTips(getActivity());
		SimpleTextListAdapter<Tips> adapter = new SimpleTextListAdapter<Tips>(getActivity(), list);
		// Shares the adapter so that TipsScreen can page through the same list, in the same order,
		// without querying the database again.
		AppData.getData().setTips(adapter);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
	}
	
	private void initializeTabs() {
		mTabHost = (TabHost)view.findViewById(R.id.more_tabhost);
		
		mTabHost.setup();

		View tabIndicator  = TabManager.getSubTabView(getActivity(), R.string.tips);
		// These tabs show existing child views of the layout (tab1 and tab2) instead of fragments,
		// so a plain TabHost is enough here.
		mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.tips)).setIndicator(tabIndicator).setContent(R.id.tab1));

		tabIndicator  = TabManager.getSubTabView(getActivity(), R.string.about);
		mTabHost.addTab(mTabHost.newTabSpec(getString(R.string.about)).setIndicator(tabIndicator).setContent(R.id.tab2));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		Intent intent = new Intent(getActivity(), TipsScreen.class);
		// The position is an index into the shared adapter. TipsScreen reads it back under the
		// same "current_tip" key, so both keys must match.
		intent.putExtra("current_tip", position);
		startActivity(intent);
	}

}
