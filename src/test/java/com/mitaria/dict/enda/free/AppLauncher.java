/*
 * main passes its arguments through a system property and runs launch as a JUnit test. It prints
 * each failure's trace and exits with 0 on success or 1 on failure. launch starts the activity and
 * dismisses the first-run welcome, printing its message. It then searches with the arguments and
 * prints each row. search is also used by DictionaryActivityTest to drive the screen.
 */
package com.mitaria.dict.enda.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.mitaria.b.EntryRowView;
import com.mitaria.dict.a.DatabaseConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the host's part for the README's start command: launches DictionaryActivity under
 * Robolectric, prints what the screen shows and, given a word, a direction (en or da) and a match
 * type, searches as a user would. It is not a test, and the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	public static void main(String[] args) {
		// The launch runs in Robolectric's sandbox, which shares only the JVM's system properties.
		System.setProperty("launch.args", String.join("\n", args));
		Result result = JUnitCore.runClasses(AppLauncher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Makes the data folder a device would give the app, and removes an earlier copy of the
	 * database so the copy from the assets runs again.
	 */
	public static void prepareDataFolder() {
		new File(DatabaseConfig.databaseDir).mkdirs();
		new File(DatabaseConfig.databaseDir + "dict_en_da.db").delete();
	}

	/**
	 * direction 0 is English and 1 is Danish. matchType 1 to 3 is turned back into spinner
	 * positions 0 to 2, the reverse of the activity's own mapping.
	 */
	public static void search(DictionaryActivity activity, String text, int direction, int matchType) {
		((EditText) activity.findViewById(R.id.search_text)).setText(text);
		((Spinner) activity.findViewById(R.id.direction)).setSelection(direction);
		((Spinner) activity.findViewById(R.id.match_type)).setSelection(matchType - 1);
		// The click runs the activity's search at once, so the adapter holds the results when this
		// returns.
		activity.findViewById(R.id.search_button).performClick();
	}

	@Test
	public void launch() {
		prepareDataFolder();
		DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
		// A first launch shows a welcome dialog. Pressing OK clears it before the search.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null && alert.isShowing()) {
			System.out.println(shadowOf(alert).getMessage());
			alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		String[] args = System.getProperty("launch.args").split("\n");
		// With fewer than three arguments, only the launch and the welcome run.
		if (args.length < 3) {
			return;
		}
		// Any direction other than da means English. A non-numeric match type makes parseInt
		// throw, which fails the run and exits with 1.
		search(activity, args[0], args[1].equals("da") ? 1 : 0, Integer.parseInt(args[2]));
		ListAdapter rows = activity.getListAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is built through the adapter with no recycled view, just as the list would
			// build it.
			EntryRowView row = (EntryRowView) rows.getView(i, null, activity.getListView());
			// Prints lines such as [*] house - hus, where [*] marks a starred entry.
			System.out.println((row.getCheckBoxState() ? "[*] " : "[ ] ") + row.getText() + " - " + row.getText2());
		}
	}
}
