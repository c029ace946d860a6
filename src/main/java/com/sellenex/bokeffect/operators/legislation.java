/*
 * Stores the overlay category under the key Type in the private bokeffect_prefs file; getType
 * returns Dream until setType has been called.
 */
package com.sellenex.bokeffect.operators;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the overlay category that the editor shows.
 */
public class legislation {

    private static final String PREFS_NAME = "bokeffect_prefs";
    private static final String KEY_TYPE = "Type";
    private SharedPreferences preferences;

    public legislation(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setType(String type) {
        // apply updates the in-memory values at once and writes to disk later, so getType sees the
        // new value straight away.
        preferences.edit().putString(KEY_TYPE, type).apply();
    }

    public String getType() {
        return preferences.getString(KEY_TYPE, "Dream");
    }
}
