/*
 * Keeps starred entries in one static set that lives only as long as the process and is shared by
 * every caller. Each entry is stored as a key built from its term and translation, so add and
 * remove, which take a WordEntry, and contains, which takes the two strings, all look up the same
 * key.
 */
package com.mitaria.b;

import java.util.HashSet;
import java.util.Set;

/**
 * The starred entries for this run of the app, kept in memory and known by term and translation,
 * so adding a held entry again leaves one.
 */
public class Favorites {
	private static Set<String> entries = new HashSet<String>();

	/**
	 * Joins the two parts with a newline, so house and hus become house, a line break, then hus.
	 */
	private static String key(String term, String translation) {
		return term + "\n" + translation;
	}

	public static void add(WordEntry entry) {
		entries.add(key(entry.getTerm(), entry.getTranslation()));
	}

	public static void remove(WordEntry entry) {
		entries.remove(key(entry.getTerm(), entry.getTranslation()));
	}

	public static boolean contains(String term, String translation) {
		return entries.contains(key(term, translation));
	}
}
