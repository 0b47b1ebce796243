/*
 * Counts app launches in the default shared preferences and shows a welcome alert only on the
 * first one; each destruction stores the current time, which the next creation reads back.
 */
package com.mitaria.a;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.mitaria.b.Utils;
import com.mitaria.dict.enda.free.R;

public class LaunchActivity extends ListActivity {
	protected SharedPreferences prefs;
	private long lastInterstitialTime = 0;
	protected int execCount = 0;
	private static int counterFail = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	Editor editor = prefs.edit();
    	// With no stored value the current time is used, so a first launch reads as if the time
    	// had just been saved.
    	lastInterstitialTime = prefs.getLong("mLastInterstitialTime", System.currentTimeMillis());
    	execCount = prefs.getInt("num_execs", 0);
    	// The counter is committed after this check, so the alert appears only while no count has
    	// been saved yet.
    	if (execCount == 0) {
    		Utils.showAlert(this, R.string.welcome);
    	}
    	execCount++;
    	editor.putInt("num_execs", execCount);
    	editor.commit();
	}
		
	
	@Override
	protected void onDestroy() {
		if (prefs != null) {
	    	Editor editor = prefs.edit();
	    	editor.putLong("mLastInterstitialTime", System.currentTimeMillis());
	    	editor.commit();
		}
		super.onDestroy();
	}
	
	
}
