/*
 * Wraps one SharedPreferences object with string and int readers that return defaults for absent
 * keys, and writers that each save a single key.
 */
package core.common.base.prefs;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;
import com.synolix.xciptv.ActivityAccessors;

/**
 * Reads and saves the login screen's values in its preferences file.
 */
public class PrefsHelper {

    private final SharedPreferences preferences;

    public PrefsHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // An absent key reads as the empty string.
    public String getString(String key) {
        // Callers can compare or display the result without checking for null.
        return GuardedAccessors.getStringPref(preferences, key, "");
    }

    public int getInt(String key, int defaultValue) {
        return GuardedHelpers.getIntPref(preferences, key, defaultValue);
    }

    public void putString(String key, String value) {
        // Each call opens a fresh editor and applies one key, so two puts are two separate writes.
        GuardedAccessors.applyPrefs(GuardedHelpers.putStringPref(ActivityAccessors.getPrefsEditor(preferences), key, value));
    }

    public void putInt(String key, int value) {
        GuardedAccessors.applyPrefs(ActivityAccessors.putIntPref(ActivityAccessors.getPrefsEditor(preferences), key, value));
    }
}
