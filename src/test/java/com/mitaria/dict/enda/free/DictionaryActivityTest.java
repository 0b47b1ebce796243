/*
 * Before each test, the database is copied afresh from the assets and a new DictionaryActivity is
 * launched. The search helper drives the screen through AppLauncher.search and reads every result
 * row as term: translation. The tests cover the match types and both directions, the layout of a
 * row, starring and unstarring against Favorites, and sharing a clicked row through a chooser.
 */
package com.mitaria.dict.enda.free;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitaria.b.EntryRowView;
import com.mitaria.b.Favorites;
import com.mitaria.dict.a.DatabaseConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {
	private DictionaryActivity activity;

	@Before
	public void setUp() {
		AppLauncher.prepareDataFolder();
		activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
	}

	/**
	 * A null convertView makes the adapter build a new EntryRowView, so each call reflects the
	 * current Favorites state.
	 */
	private EntryRowView row(int position) {
		return (EntryRowView) activity.getListAdapter().getView(position, null, activity.getListView());
	}

	private List<String> search(String text, int direction, int matchType) {
		AppLauncher.search(activity, text, direction, matchType);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < activity.getListAdapter().getCount(); i++) {
			EntryRowView row = row(i);
			rows.add(row.getText() + ": " + row.getText2());
		}
		return rows;
	}

	@Test
	public void searchFindsAWordInTheDictionaryCopiedFromTheAssets() {
		assertEquals(asList("house: hus"), search("house", 0, 1));
		assertTrue(new File(DatabaseConfig.databaseDir + "dict_en_da.db").length() > 0);
	}

	@Test
	public void matchTypesAndDirections() {
		// Type 1 needs the whole word, so hous finds nothing. Type 2 finds words starting with
		// hous, and type 3 finds ouse anywhere, which adds mouse.
		assertEquals(asList(), search("hous", 0, 1));
		assertEquals(asList("house: hus", "household: husholdning", "housewife: husmor"), search("hous", 0, 2));
		assertEquals(asList("house: hus", "household: husholdning", "housewife: husmor", "mouse: mus"),
				search("ouse", 0, 3));
		// Danish text is normalised, so it matches da_norm whatever its case and letters.
		assertEquals(asList("øl: beer"), search("Øl", 1, 1));
		// bær is normalised before the query, so it matches inside both blåbær and jordbær.
		assertEquals(asList("blåbær: blueberry", "jordbær: strawberry"), search("bær", 1, 3));
		assertEquals(asList("o'clock: klokken"), search("o'clock", 0, 3));
	}

	@Test
	public void rowShowsStarThenTermOverTranslationAndTheStarKeepsFavorites() {
		search("house", 0, 1);
		EntryRowView row = row(0);
		// A row holds the star at child 0 and a vertical column at child 1, with the larger term
		// above the translation.
		CheckBox star = (CheckBox) row.getChildAt(0);
		LinearLayout column = (LinearLayout) row.getChildAt(1);
		TextView term = (TextView) column.getChildAt(0);
		assertEquals(LinearLayout.VERTICAL, column.getOrientation());
		assertEquals("house", term.getText().toString());
		assertEquals("hus", ((TextView) column.getChildAt(1)).getText().toString());
		assertTrue(term.getTextSize() > ((TextView) column.getChildAt(1)).getTextSize());

		// Clicking the star adds the entry to Favorites. A fresh search shows it starred, and a
		// second click removes it.
		star.performClick();
		assertTrue(Favorites.contains("house", "hus"));
		search("house", 0, 1);
		assertTrue(row(0).getCheckBoxState());
		CheckBox again = (CheckBox) row(0).getChildAt(0);
		again.performClick();
		assertFalse(Favorites.contains("house", "hus"));

		// Setting the box in code changes only the view; Favorites changes only when the star is
		// clicked.
		row(0).setCheckBoxState(true);
		assertFalse(Favorites.contains("house", "hus"));
	}

	@Test
	public void clickingARowSharesTermAndTranslation() {
		search("øl", 1, 1);
		ListView list = activity.getListView();
		// Makes the ListView create its child views, so child 0 exists for the click.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Sharing opens a chooser that wraps a send intent whose text is term: translation, for
		// example øl: beer.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("øl: beer", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
