package com.quarivik.diteplanner.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.quarivik.diteplanner.R;
import com.quarivik.diteplanner.main.view.MainTabFragment;
import com.quarivik.diteplanner.main.view.SettingFragment;

import org.ark.common.support.BaseActivity;

/**
 * Launcher. The first launch copies the bundled database with InitializingTask before the main
 * tabs show; later launches show them at once. The action bar's Settings item opens
 * SettingFragment, and Back returns to the tabs.
 */
public class MainActivity extends BaseActivity implements InitializingTask.OnTaskCompleteListner {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A recreated activity gets its fragments back from the saved state.
		if (savedInstanceState != null) {
			return;
		}
		if (InitializingTask.isDatabaseExist(this)) {
			showMainTabs();
		} else {
			InitializingTask task = new InitializingTask(this);
			task.setOnTaskCompleteListner(this);
			task.execute();
		}
	}

	@Override
	public void onTaskComplete() {
		showMainTabs();
	}

	private void showMainTabs() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new MainTabFragment(), MainTabFragment.TAG).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, new SettingFragment()).addToBackStack(null).commit();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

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
