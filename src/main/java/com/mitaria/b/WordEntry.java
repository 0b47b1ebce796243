/*
 * Holds one term, its translation and a starred flag. The flag starts false, and the caller sets
 * it after construction; the search screen sets it from Favorites.
 */
package com.mitaria.b;

/**
 * One dictionary entry as a row shows it: the term, its translation and whether it is starred.
 */
public class WordEntry {
	private String term;
	private String translation;
	private boolean starred;

	public WordEntry(String term, String translation) {
		this.term = term;
		this.translation = translation;
	}

	public String getTerm() {
		return term;
	}

	public String getTranslation() {
		return translation;
	}

	public boolean isStarred() {
		return starred;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}
}
