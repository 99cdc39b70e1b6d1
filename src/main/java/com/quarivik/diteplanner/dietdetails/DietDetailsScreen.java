/*
 * Shows the diet that AppData holds as current, with its name and two tabs: a day-by-day plan list
 * and that diet's shopping list. onCreate builds the tabs once, and onStart refills both lists
 * each time the screen becomes visible, so the current diet must be set in AppData before this
 * activity starts. Pressing the select button asks for confirmation. On yes, the diet id is
 * written both to the persistent store and to AppData, the result is set to RESULT_OK and the
 * screen closes.
 */
package com.quarivik.diteplanner.dietdetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.common.AppData;
import com.quarivik.diteplanner.common.TabManager;
import com.quarivik.diteplanner.common.Utils;
import com.quarivik.diteplanner.common.database.DatabaseUtils;
import com.quarivik.diteplanner.common.model.Diets;
import com.quarivik.diteplanner.common.model.Shoppings;
import com.quarivik.diteplanner.main.adapter.DietDetailsAdapter;
import com.quarivik.diteplanner.main.adapter.SimpleTextListAdapter;

import java.util.ArrayList;

import org.ark.common.support.BaseActivity;

public class DietDetailsScreen extends BaseActivity implements
		View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		setContentView(R.layout.activity_diet_details_screen);
		// Sends clicks from the views in this layout to onClick, which is where the select button
		// is handled.
		Utils.setClickListner((ViewGroup) findViewById(R.id.xml_layout), this);

		initializeTabs();
	}

	@Override
	protected void onStart() {
		super.onStart();

		final Diets currentDiet = AppData.getData().getCurrentDiet();
		TextView textViewName = (TextView) findViewById(R.id.textViewName);
		textViewName.setText(currentDiet.getName());

		// DietDetailsAdapter expects positions 0 and 1 to be Strings and every later entry to be
		// an Integer day number. A 7-day diet therefore gives 9 rows: two text rows, then days 1
		// to 7.
		ArrayList<Object> list = new ArrayList<Object>();

		// Built by concatenation, so a rate average of 5 and a length of 30 give the
		// weight_lose_text string followed by "5 Kg in 30 Days".
		list.add(getString(R.string.weight_lose_text)
				+ currentDiet.getRateAverage() + " Kg in "
				+ currentDiet.getLength() + " Days");
		list.add(currentDiet.getDescription());

		DietDetailsAdapter adapter = new DietDetailsAdapter(getActivity(), list);
		ListView listViewDitePlan = (ListView) findViewById(R.id.listViewDitePlan);
		listViewDitePlan.setAdapter(adapter);

		// Day rows are added after the adapter is attached, and ArrayAdapter.add refreshes the
		// list. A length of 0 leaves only the two text rows.
		for (int i = 1; i <= currentDiet.getLength(); i++) {
			adapter.add(i);
		}

		ArrayList<Shoppings> shoppingList = DatabaseUtils.getShoppingList(
				getActivity(), currentDiet.getDietId());
		SimpleTextListAdapter<Shoppings> shoppingAdapter = new SimpleTextListAdapter<Shoppings>(
				getActivity(), shoppingList);
		ListView listViewShopping = (ListView) findViewById(R.id.listViewShopping);
		listViewShopping.setAdapter(shoppingAdapter);
	}

	private void initializeTabs() {
		TabHost tabHost = (TabHost) findViewById(R.id.details_tabhost);
		// A TabHost found by id needs setup() before addTab can be called.
		tabHost.setup();

		tabHost.addTab(tabHost
				.newTabSpec(getString(R.string.diet_pan))
				.setIndicator(
						TabManager.getSubTabView(getActivity(),
								R.string.diet_pan)).setContent(R.id.tab1));
		tabHost.addTab(tabHost
				.newTabSpec(getString(R.string.shopping))
				.setIndicator(
						TabManager.getSubTabView(getActivity(),
								R.string.shopping)).setContent(R.id.tab2));
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = null;
		switch (v.getId()) {
		case R.id.buttonSelect:
			builder = new AlertDialog.Builder(getActivity());
			break;
		}

		builder.setTitle(R.string.Text_confirmation);
		builder.setMessage(R.string.diet_select_confirmation);
		// Only the yes button acts; it reads the id at click time from AppData's current diet.
		builder.setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String id = AppData.getData().getCurrentDiet()
								.getDietId();
						Utils.putSelectedDietInStore(getActivity(), id);
						setResult(RESULT_OK);
						finish();

						AppData.getData().setSelectedDietId(id);
					}
				});
		// A null listener means no only dismisses the dialog.
		builder.setNegativeButton(R.string.no, null);
		builder.show();

	}

	/**
	 * Empty overrides of BaseActivity hooks; all setup here happens in onCreate and onStart.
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
