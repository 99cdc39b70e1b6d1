package com.quarivik.diteplanner.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled DietPlanner.db from assets over the app's database file. A non-cancelable
 * progress dialog is shown while it runs.
 */
public class InitializingTask extends AsyncTask<Void, Void, Void> {

	private Context context;

	private ProgressDialog dialog;

	private OnTaskCompleteListner listner;

	private boolean copied;

	public InitializingTask(Context context) {
		this.context = context;

		dialog = new ProgressDialog(context);
		dialog.setTitle("Wait !!");
		dialog.setMessage("Initailizing App for first time.");
		dialog.setCancelable(false);
	}

	public void setOnTaskCompleteListner(OnTaskCompleteListner listner) {
		this.listner = listner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		dialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {

		// Opening the database first makes sure the database file and its directory exist before
		// the FileOutputStream writes to that path.
		SQLiteDatabase database = context.openOrCreateDatabase(
				"DietPlanner.db", Context.MODE_PRIVATE, null);
		File file = context.getDatabasePath("DietPlanner.db");
		InputStream in = null;
		FileOutputStream out = null;

		try {
			// Copy the bundled database from assets over the app database.
			in = context.getAssets().open("DietPlanner.db");
			out = new FileOutputStream(file);
			// The copy goes in 1024-byte chunks, and each write uses only the number of bytes just
			// read. A 2500-byte file is written as 1024, 1024 and 452 bytes.
			byte buffer[] = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			copied = true;
		} catch (Exception e) {
			// Copy failed; copied stays false, and streams and database are closed below.
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e2) {
			}
			// The database handle is closed whether or not the copy completed.
			database.close();
		}
		return null;
	}

	/**
	 * This api will return whether the database is initialized or not.
	 * 
	 * @param context
	 *            Context of the calling activity.
	 * @return true if database is initialized, false otherwise.
	 */
	public static boolean isDatabaseExist(Context context) {
		// Returns false until setDatabaseExist has run once, because that is the default when the
		// key is absent.
		return context.getSharedPreferences("preferences_database",
				Context.MODE_PRIVATE).getBoolean(
				"preferences_database_exist", false);
	}

	private static void setDatabaseExist(Context context) {
		SharedPreferences.Editor edit = context.getSharedPreferences(
				"preferences_database", Context.MODE_PRIVATE).edit();
		edit.putBoolean("preferences_database_exist", true);
		// commit() writes the flag synchronously before the listener is notified.
		edit.commit();
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// Runs on the UI thread after doInBackground returns. The flag is set only after a whole
		// copy, so a failed one is tried again on the next launch.
		if (copied)
			setDatabaseExist(context);
		if (listner != null)
			listner.onTaskComplete();
		dialog.dismiss();
	}

	/**
	 * Interface to capture task completion.
	 */
	public interface OnTaskCompleteListner {
		/** Called when task is completed. */
		void onTaskComplete();
	}

}
