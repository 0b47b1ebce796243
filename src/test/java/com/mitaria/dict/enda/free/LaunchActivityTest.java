/*
 * Checks the first-run and return behaviour that DictionaryActivity inherits, using the default
 * shared preferences. A first launch shows a welcome that cannot be cancelled and has only an OK
 * button; pressing it dismisses the welcome with num_execs at 1. A later launch shows no dialog
 * and counts 2. Destroying the activity stores a time no earlier than the launch.
 */
package com.mitaria.dict.enda.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// Copies the database afresh so each launch can open it.
		AppLauncher.prepareDataFolder();
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void firstLaunchShowsWelcomeWithOneOkButton() {
		Robolectric.buildActivity(DictionaryActivity.class).setup();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.welcome),
				shadowOf(alert).getMessage().toString());
		assertFalse(shadowOf(alert).isCancelable());
		assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-thread work, so the dismissal started by the click has happened before
		// isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertEquals(1, prefs.getInt("num_execs", 0));
	}

	@Test
	public void laterLaunchesCountWithoutWelcomeAndLeavingStoresTheTime() {
		Robolectric.buildActivity(DictionaryActivity.class).setup().destroy();
		// Clears the first launch's dialog, so a null result below means the second launch showed
		// none.
		ShadowAlertDialog.reset();
		// Taken before the second launch, so the time stored on leaving must be no earlier.
		long before = System.currentTimeMillis();
		ActivityController<DictionaryActivity> second = Robolectric.buildActivity(DictionaryActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The first launch counts even though its welcome was never answered, so two launches give
		// 2.
		assertEquals(2, prefs.getInt("num_execs", 0));
		second.destroy();
		assertTrue(prefs.getLong("mLastInterstitialTime", 0) >= before);
	}
}
