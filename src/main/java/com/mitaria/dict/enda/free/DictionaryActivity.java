/*
 * Runs the dictionary search screen. onCreate opens the DAO and wires the button to search. search
 * reads the text and both spinners, queries the DAO and turns each cursor row into a WordEntry
 * whose star comes from Favorites. It then shows the entries through an adapter that builds an
 * EntryRowView for each one. Clicking a row shares its two texts, and onDestroy closes the DAO
 * that onCreate opened.
 */
package com.mitaria.dict.enda.free;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mitaria.a.LaunchActivity;
import com.mitaria.b.EntryRowView;
import com.mitaria.b.Favorites;
import com.mitaria.b.Utils;
import com.mitaria.b.WordEntry;
import com.mitaria.dict.a.DictionaryDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a search field, a direction, a match type and the list of results.
 */
public class DictionaryActivity extends LaunchActivity {
	private DictionaryDao dao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Opened once here and held until onDestroy; every search reuses this handle.
		dao = new DictionaryDao(this).open();
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				search();
			}
		});
	}

	private void search() {
		// The first direction is English to Danish; match types are the positions 1, 2 and 3.
		boolean english = ((Spinner) findViewById(R.id.direction)).getSelectedItemPosition() == 0;
		// Spinner positions 0, 1 and 2 become match types 1, 2 and 3. The tests show 1 needs the
		// whole word, 2 matches a prefix and 3 matches anywhere.
		int matchType = ((Spinner) findViewById(R.id.match_type)).getSelectedItemPosition() + 1;
		String text = ((EditText) findViewById(R.id.search_text)).getText().toString();
		// Only Danish input is normalised, so Øl is queried as ol, while English text is passed
		// through as typed.
		Cursor cursor = dao.search(english ? text : Utils.normalize(text), matchType, english);
		List<WordEntry> entries = new ArrayList<WordEntry>();
		// Swapping the column indexes by direction shows that column 0 holds the English word and
		// column 1 the Danish one.
		while (cursor.moveToNext()) {
			// The searched language's word is the term.
			String term = cursor.getString(english ? 0 : 1);
			String translation = cursor.getString(english ? 1 : 0);
			WordEntry entry = new WordEntry(term, translation);
			// The star is read from Favorites on every search, so a starred entry shows starred
			// again in later results.
			entry.setStarred(Favorites.contains(term, translation));
			entries.add(entry);
		}
		cursor.close();
		// The resource id is never used because getView is overridden; every call builds a fresh
		// EntryRowView and ignores convertView.
		setListAdapter(new ArrayAdapter<WordEntry>(this, 0, entries) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return new EntryRowView(getContext(), getItem(position));
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		EntryRowView row = (EntryRowView) v;
		Utils.shareText(this, row.getText(), row.getText2());
	}

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy, so the handle is released while the activity still
		// exists.
		dao.close();
		super.onDestroy();
	}
}
