/*
 * Checks that opening a DictionaryDao a second time closes the handle it held, and that close then
 * shuts the current handle.
 */
package com.mitaria.dict.a;

import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import com.mitaria.dict.enda.free.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDaoTest {

	@Test
	public void openAgainAndCloseCloseTheEarlierHandle() {
		// Ensures the data folder exists and removes any old database, so open starts from the
		// copy from the assets.
		AppLauncher.prepareDataFolder();
		DictionaryDao dao = new DictionaryDao(RuntimeEnvironment.getApplication()).open();
		// Reads the database field directly, which sharing the package allows.
		SQLiteDatabase first = dao.database;
		dao.open();
		assertFalse(first.isOpen());
		SQLiteDatabase second = dao.database;
		dao.close();
		assertFalse(second.isOpen());
	}
}
