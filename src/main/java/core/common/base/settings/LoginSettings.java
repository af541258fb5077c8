/*
 * Reads and writes the login type as an int under one preference key, with the code type as the
 * default.
 */
package core.common.base.settings;

import core.common.base.prefs.PrefsHelper;

/**
 * The login type of the login screen, kept in its preferences.
 */
public class LoginSettings {

    public static final int TYPE_CODE = 0;
    public static final int TYPE_ACCOUNT = 1;
    private static final String KEY_LOGIN_TYPE = "login_type";

    private final PrefsHelper prefsHelper;

    public LoginSettings(PrefsHelper prefsHelper) {
        this.prefsHelper = prefsHelper;
    }

    public int getLoginType() {
        // With no key stored, as on first use, the screen starts in code mode.
        return prefsHelper.getInt(KEY_LOGIN_TYPE, TYPE_CODE);
    }

    public void setLoginType(int loginType) {
        // Stores any int exactly as given, with no range check.
        prefsHelper.putInt(KEY_LOGIN_TYPE, loginType);
    }
}
