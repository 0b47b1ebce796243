/*
 * Static helpers: one folds accented text into plain lowercase letters, one shows a one-button
 * alert, and one opens a chooser to share plain text.
 */
package com.mitaria.b;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitaria.dict.enda.free.AppConstants;
import com.mitaria.dict.enda.free.R;

import java.util.HashMap;
import java.util.Map;

public class Utils {
	/**
	 * Maps lowercase accented letters to their base letter; normalize lowercases first, so
	 * uppercase forms such as Å are folded too.
	 */
	private static Map<Character, Character> accentMap = new HashMap<Character, Character>();
	
	static {
		accentMap.put('å', 'a');
		accentMap.put('á', 'a');
		accentMap.put('à', 'a');
		accentMap.put('â', 'a');
		accentMap.put('é', 'e');
		accentMap.put('è', 'e');
		accentMap.put('ê', 'e');
		accentMap.put('ó', 'o');
		accentMap.put('ò', 'o');
		accentMap.put('ô', 'o');
		accentMap.put('ø', 'o');
		accentMap.put('ü', 'u');
	}
	
	public static String normalize(String s) {
		if (s == null) {
			return null;
		}
		// "æ" is expanded first because one letter becomes two and cannot be replaced in place.
		// For example, "Ærø" becomes "ærø", then "aerø", and the loop turns it into "aero".
		StringBuilder output = new StringBuilder(s.toLowerCase(AppConstants.TEXT_LOCALE).replaceAll("æ", "ae"));
		// Only setCharAt is used, so the length stays fixed, and characters not in the map, such
		// as "ñ", pass through unchanged.
		for (int i = 0; i < output.length(); i++) {
			Character val = accentMap.get(output.charAt(i));
			if (val != null) {
				output.setCharAt(i, val);
			}
		}
        return output.toString();
	}
	
	public static void showAlert(Context context, int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Because the dialog is not cancelable, back presses do not dismiss it, and only the OK
        // button closes it.
        builder.setMessage(context.getString(messageId))
               .setCancelable(false)
               .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                   }
               });
        AlertDialog alert = builder.create();
        alert.show();
	}
	
	public static void shareText(Context context, String title, String body) {
		  Intent i = new Intent(Intent.ACTION_SEND);
		  i.setType("text/plain");
		  // The receiving app gets one string, for example title "hus" and body "house" arrive as
		  // "hus: house".
		  i.putExtra(Intent.EXTRA_TEXT, title + ": " + body);
		  context.startActivity(Intent.createChooser(i, context.getString(R.string.share)));
	}
		

}
