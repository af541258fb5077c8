package core.common.base.prefs;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin._u6e1u6e7u6e8u6e4;
import com.google.android.gms.auth.api.signin.u6e6u6e0u6e5u6df;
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
        return _u6e1u6e7u6e8u6e4._ۡۤ۠ۢ(preferences, key, "");
    }

    public int getInt(String key, int defaultValue) {
        return u6e6u6e0u6e5u6df._۟ۦۦۢۦ(preferences, key, defaultValue);
    }

    public void putString(String key, String value) {
        _u6e1u6e7u6e8u6e4._ۢۢۡۡ(u6e6u6e0u6e5u6df.ۦۨ۠ۢ(ActivityAccessors.getPrefsEditor(preferences), key, value));
    }

    public void putInt(String key, int value) {
        _u6e1u6e7u6e8u6e4._ۢۢۡۡ(ActivityAccessors.putIntPref(ActivityAccessors.getPrefsEditor(preferences), key, value));
    }
}
