package com.mitaria.dict.a;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DictionaryDao {
	protected DatabaseHelper helper;
	protected SQLiteDatabase database;

	public DictionaryDao(Context context) {
		this.helper = new DatabaseHelper(context);
	}
	
	// Match type 2 searches by prefix.
	private String applyWildcard(String normalizedText, int matchType) {
		if (matchType == 2) {
			// E.g. "hus" becomes "hus*".
			return normalizedText + "*";
		}
		return normalizedText;
	}

	public Cursor search(String text, int matchType, boolean shouldSearchEnglish) {
		// Single quotes are doubled because the text is placed inside single-quoted literals in the
		// condition below.
		String normalizedText = text.replaceAll("'", "''");
		// The English column, or else "da_norm", is both searched and sorted on.
		String selection = (shouldSearchEnglish ? "en" : "da_norm");
		
		// Match types 1 and 2 use the full-text index, any other a substring search.
		if (matchType == 1 || matchType == 2) {
			selection += " MATCH '" + applyWildcard(normalizedText, matchType) + "'";
		} else {
			selection += " LIKE '%" + normalizedText + "%'";
		}
		
		// Tell SQLite to ignore case.
		String orderBy = (shouldSearchEnglish ? "en" : "da_norm") + " COLLATE NOCASE";
		
		// open() must have run first, or database is still null; the condition already holds the
		// text, so no selection args are passed.
		return database.query("dict_en_da", new String[] { "en", "da" }, selection, null, null,
				null, orderBy, null);
	}

	/**
	 * Sets the handle that search uses, closing an earlier one.
	 */
	public synchronized DictionaryDao open() {
		close();
		database = helper.openDatabase();
		return this;
	}

	public synchronized void close() {
		if (database != null) {
			database.close();
		}
		helper.close();
	}
}
