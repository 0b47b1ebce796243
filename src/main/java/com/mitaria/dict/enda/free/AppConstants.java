/*
 * Gathers fixed values used across the app: the package name and the Danish locales used for
 * lower-casing and for sorting text.
 */
package com.mitaria.dict.enda.free;

import java.util.Locale;

public class AppConstants {
	// The manifest's package, which names the app's data folder.
	public static final String PACKAGE_NAME = "com.mitaria.dict.enda.free";
	// Lower-casing the Danish text follows Danish rules.
	public static final Locale TEXT_LOCALE = new Locale("da", "DK");
	// Sorting puts æ, ø and å after z, as Danish does.
	public static final Locale COLLATION_LOCALE = new Locale("da", "DK");
}
