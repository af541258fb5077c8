/*
 * Wraps Android platform calls and direct reads of LoginActivity and CategoriesActivity fields in
 * static methods that take untyped Object arguments. Each method casts its arguments and acts only
 * while a guard value from GateSource, GuardedHelpers, GuardedAccessors or FlowGuard passes a sign
 * test. When the test fails, a getter returns null, 0, 0f or false, and a void method does
 * nothing. Because of this, every result must be checked before it is handed to the next accessor.
 * The guard is read afresh on every call, and two helpers rebuild strings from hex text or short
 * arrays by XOR.
 */
package com.synolix.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.common.base.prefs.PrefsHelper;
import core.common.base.settings.LoginSettings;

import com.google.android.gms.auth.api.signin.GateSource;
import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Centralized system service and context accessors.
 * Each accessor only acts while its guard value is in range.
 */
public class ActivityAccessors {

    /**
     * Public and non-final, so any class can overwrite it at run time.
     */
    public static int guardSeed = 63;

    // Constant tokens, each returned only while its guard holds
    public static String tokenE1E1E7() { return GuardedHelpers.gateValue() > 0 ? "\u06e1\u06e1\u06e7" : null; }
    /**
     * Guards differ in source and strictness. With GateSource.gateValue() at exactly 0 this method
     * returns its token, while tokenE6E2E8 below, which tests < 0, returns null. Callers must
     * treat null as the failed-guard result.
     */
    public static String tokenE6E2E6() { return GateSource.gateValue() <= 0 ? "\u06e6\u06e2\u06e6" : null; }
    public static String tokenE2E5E2() { return GateSource.gateValue() <= 0 ? "\u06e2\u06e5\u06e2" : null; }
    public static String tokenE4E6E8() { return GateSource.gateValue() <= 0 ? "\u06e4\u06e6\u06e8" : null; }
    public static String tokenE0E4E0() { return GuardedHelpers.gateValue() >= 0 ? "\u06e0\u06e4\u06e0" : null; }
    public static String tokenE4DFE4() { return GateSource.gateValue() <= 0 ? "\u06e4\u06df\u06e4" : null; }
    public static String tokenE3E2E8() { return GuardedAccessors.gateValue() < 0 ? "\u06e3\u06e2\u06e8" : null; }
    public static String tokenE6E2E8() { return GateSource.gateValue() < 0 ? "\u06e6\u06e2\u06e8" : null; }
    /**
     * FlowGuard.state() is tested with >= 0 here but with > 0 in tokenE3E8DF. A state of exactly 0
     * therefore yields this token and null from that one.
     */
    public static String tokenE2E6E8() { return FlowGuard.state() >= 0 ? "\u06e2\u06e6\u06e8" : null; }
    public static String tokenDFE2DF() { return GateSource.gateValue() < 0 ? "\u06df\u06e2\u06df" : null; }
    public static String tokenE8E6E8() { return GuardedAccessors.gateValue() < 0 ? "\u06e8\u06e6\u06e8" : null; }
    public static String tokenE5E0E4() { return FlowGuard.state() >= 0 ? "\u06e5\u06e0\u06e4" : null; }
    public static String tokenE3E8DF() { return FlowGuard.state() > 0 ? "\u06e3\u06e8\u06df" : null; }
    public static String tokenE7E7() { return GateSource.gateValue() <= 0 ? "\u06e7\u06e7" : null; }
    public static String tokenE5E8E0() { return GuardedAccessors.gateValue() <= 0 ? "\u06e5\u06e8\u06e0" : null; }
    public static String tokenE7E1E4() { return GuardedHelpers.gateValue() >= 0 ? "\u06e7\u06e1\u06e4" : null; }
    public static String tokenE7DFE4() { return GateSource.gateValue() < 0 ? "\u06e7\u06df\u06e4" : null; }
    public static String tokenE8E8E0() { return FlowGuard.state() >= 0 ? "\u06e8\u06e8\u06e0" : null; }
    public static String tokenE4E1DF() { return FlowGuard.state() > 0 ? "\u06e4\u06e1\u06df" : null; }
    public static String tokenE6E2E4() { return GuardedHelpers.gateValue() > 0 ? "\u06e6\u06e2\u06e4" : null; }
    public static String tokenE2E8E5() { return GateSource.gateValue() <= 0 ? "\u06e2\u06e8\u06e5" : null; }
    public static String tokenE7E6E5() { return GuardedAccessors.gateValue() <= 0 ? "\u06e7\u06e6\u06e5" : null; }
    public static String tokenE6E1E2() { return GuardedAccessors.gateValue() <= 0 ? "\u06e6\u06e1\u06e2" : null; }
    public static String tokenE7E0E1() { return GuardedAccessors.gateValue() <= 0 ? "\u06e7\u06e0\u06e1" : null; }
    public static String tokenE6() { return GuardedHelpers.gateValue() >= 0 ? "\u06e6" : null; }
    public static String tokenDFE5E3() { return GuardedHelpers.gateValue() >= 0 ? "\u06df\u06e5\u06e3" : null; }
    /**
     * Gives an empty string when the gate is positive and null otherwise, so only a null check,
     * not isEmpty(), tells the two outcomes apart.
     */
    public static String getEmptyLabel() { return GuardedHelpers.gateValue() > 0 ? "" : null; }
    public static String tokenE6E2E5() { return GateSource.gateValue() <= 0 ? "\u06e6\u06e2\u06e5" : null; }
    public static String tokenE5DFE1() { return GuardedAccessors.gateValue() <= 0 ? "\u06e5\u06df\u06e1" : null; }
    public static String tokenE6E3E3() { return GateSource.gateValue() < 0 ? "\u06e6\u06e3\u06e3" : null; }
    public static String tokenE4E6DF() { return GateSource.gateValue() < 0 ? "\u06e4\u06e6\u06df" : null; }
    public static String tokenDFE6E6() { return GateSource.gateValue() < 0 ? "\u06df\u06e6\u06e6" : null; }

    // ==========  WINDOW & DISPLAY ==========

    public static WindowManager getWindowManager(Object activity) {
        // The cast throws ClassCastException for a non-Activity object, but only once the guard
        // passes. A failed guard returns null without touching the argument, and every accessor
        // below follows this pattern.
        if (FlowGuard.state() >= 0) return ((Activity) activity).getWindowManager();
        return null;
    }

    public static Display getDefaultDisplay(Object windowManager) {
        // The test is written the other way round from its neighbours: null comes back for a
        // positive gate, so the display is returned for any gate value of 0 or less.
        if (GateSource.gateValue() > 0) return null;
        return ((WindowManager) windowManager).getDefaultDisplay();
    }

    public static View getDecorView(Object window) {
        if (GuardedAccessors.gateValue() < 0) return ((Window) window).getDecorView();
        return null;
    }

    public static Window getDialogWindow(Object dialog) {
        // If this returns null and that value is later passed to getDecorView or
        // getWindowAttributes, their cast succeeds on null and the call inside throws
        // NullPointerException once their own guard passes.
        if (GuardedHelpers.gateValue() > 0) return ((AlertDialog) dialog).getWindow();
        return null;
    }

    public static void setContentViewId(Object activity, int layoutResId) {
        // Inflates the layout and replaces the activity's whole content, so view lookups on the
        // activity must come after this call.
        if (GuardedAccessors.gateValue() <= 0) ((Activity) activity).setContentView(layoutResId);
    }

    public static int getHeightPixels(Object metrics) {
        // Reads whatever the last getMetricsOf or getRealMetricsOf call filled in. A 0 result is
        // the same whether the guard failed or the metrics were never filled.
        if (GateSource.gateValue() <= 0) return ((DisplayMetrics) metrics).heightPixels;
        return 0;
    }

    // ==========  CONFIGURATION ==========

    public static Configuration getConfiguration(Object resources) {
        if (FlowGuard.state() >= 0) return ((Resources) resources).getConfiguration();
        return null;
    }

    public static float getFontScale(Object config) {
        // A failed guard yields 0f rather than a usable scale, so a caller that multiplies sizes
        // by this result gets zero.
        if (FlowGuard.state() > 0) return ((Configuration) config).fontScale;
        return 0f;
    }

    public static void setDefaultLocale(Object locale) {
        // Changes the default locale for the whole process. Every later locale-dependent call
        // without an explicit locale follows it, for example a SimpleDateFormat built afterwards
        // for parseDate, while objects built earlier keep their locale.
        if (FlowGuard.state() >= 0) Locale.setDefault((Locale) locale);
    }

    // ==========  INTENT & BROADCAST ==========

    public static void startActivityFromContext(Object context, Object intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK on the intent; without it the platform throws.
        if (GuardedAccessors.gateValue() <= 0) ((Context) context).startActivity((Intent) intent);
    }

    public static void sendBroadcastIntent(Object activity, Object intent) {
        // The broadcast is sent asynchronously, so receivers run after this method has returned.
        if (GateSource.gateValue() <= 0) ((Activity) activity).sendBroadcast((Intent) intent);
    }

    // ==========  VIEW OPERATIONS ==========

    public static void bringImageToFront(Object imageView) {
        if (GateSource.gateValue() <= 0) ((ImageView) imageView).bringToFront();
    }

    public static Button getActionButton() {
        // Reads a static field of LoginActivity, so the result is whatever was last stored there,
        // or null before anything is stored.
        if (GuardedHelpers.gateValue() > 0) return LoginActivity.actionButton;
        return null;
    }

    public static void addViewAt(Object linearLayout, Object button, int index) {
        // An index of -1 appends the view; an index greater than the child count throws
        // IndexOutOfBoundsException, and a view that already has a parent throws
        // IllegalStateException.
        if (GuardedHelpers.gateValue() >= 0) ((LinearLayout) linearLayout).addView((View) button, index);
    }

    public static void setOrientation(Object linearLayout, int orientation) {
        if (GuardedAccessors.gateValue() < 0) ((LinearLayout) linearLayout).setOrientation(orientation);
    }

    public static void setTextLayoutParams(Object textView, Object params) {
        if (GuardedAccessors.gateValue() < 0) ((TextView) textView).setLayoutParams((ViewGroup.LayoutParams) params);
    }

    public static ViewGroup.LayoutParams getLayoutParamsOf(Object button) {
        // Returns the button's current params object itself, so edits to it made through
        // setMargins affect this button.
        if (GateSource.gateValue() <= 0) return ((ImageButton) button).getLayoutParams();
        return null;
    }

    public static void setImageLayoutParams(Object imageView, Object params) {
        if (GateSource.gateValue() <= 0) ((ImageView) imageView).setLayoutParams((ViewGroup.LayoutParams) params);
    }

    public static void setMargins(Object layoutParams, int left, int top, int right, int bottom) {
        // The cast needs FrameLayout.LayoutParams, so params of another subclass throw
        // ClassCastException. Margins edited in place take effect once the params are set on a
        // view again, for example through setImageLayoutParams, which requests a new layout.
        if (FlowGuard.state() > 0) ((FrameLayout.LayoutParams) layoutParams).setMargins(left, top, right, bottom);
    }

    public static TextView getLoginTitle(Object activity) {
        // Reads the instance field directly, so the value is whatever LoginActivity has assigned
        // by the time of the call.
        if (GuardedAccessors.gateValue() < 0) return ((LoginActivity) activity).titleText;
        return null;
    }

    public static TextView getLoginSubtitle(Object activity) {
        if (GateSource.gateValue() <= 0) return ((LoginActivity) activity).subtitleText;
        return null;
    }

    public static ImageView getLogo(Object activity) {
        if (GuardedAccessors.gateValue() <= 0) return ((LoginActivity) activity).logoView;
        return null;
    }

    // ==========  TEXT & FOCUS ==========

    public static void setTextSizeIfAllowed(Object editText, float size) {
        // TextView.setTextSize(float) takes scaled pixels, so a size of 16 is drawn at 16 times
        // the density and the user's font scale.
        if (FlowGuard.state() >= 0) ((TextView) editText).setTextSize(size);
    }

    public static StringBuilder appendInt(Object stringBuilder, int value) {
        // StringBuilder.append returns the same builder, so calls can be chained. On a failed
        // guard null comes back and the builder is left unchanged.
        if (GuardedAccessors.gateValue() <= 0) return ((StringBuilder) stringBuilder).append(value);
        return null;
    }

    public static String builderToString(Object stringBuilder) {
        // The test here is strict, so a GateSource value of exactly 0 yields null.
        if (GateSource.gateValue() < 0) return ((StringBuilder) stringBuilder).toString();
        return null;
    }

    public static void setFocusableIfAllowed(Object editText, boolean focusable) {
        if (GuardedAccessors.gateValue() <= 0) ((EditText) editText).setFocusable(focusable);
    }

    public static boolean requestFocusIfAllowed(Object editText) {
        // requestFocus returns false when the view cannot take focus, which is the same value as a
        // failed guard, so the caller cannot tell the two cases apart.
        if (FlowGuard.state() > 0) return ((EditText) editText).requestFocus();
        return false;
    }

    // ==========  LISTENERS & JOBS ==========

    public static void setFocusListener(Object button, Object listener) {
        if (GuardedAccessors.gateValue() <= 0) ((ImageButton) button).setOnFocusChangeListener((View.OnFocusChangeListener) listener);
    }

    public static JobInfo.Builder setPeriodicInterval(Object jobInfoBuilder, long milliseconds) {
        // Returns the same builder so it can be chained with setRequiredNetworkType. The two use
        // different guards, so a null from either one breaks the chain.
        if (FlowGuard.state() >= 0) return ((JobInfo.Builder) jobInfoBuilder).setPeriodic(milliseconds);
        return null;
    }

    public static JobInfo.Builder setRequiredNetworkType(Object jobInfoBuilder, int networkType) {
        if (GateSource.gateValue() <= 0) return ((JobInfo.Builder) jobInfoBuilder).setRequiredNetworkType(networkType);
        return null;
    }

    // ==========  PREFERENCES ==========

    public static SharedPreferences.Editor getPrefsEditor(Object sharedPrefs) {
        // A null editor from a failed guard, passed on to putIntPref or removePref, throws
        // NullPointerException there once their guard passes.
        if (GuardedHelpers.gateValue() > 0) return ((SharedPreferences) sharedPrefs).edit();
        return null;
    }

    public static SharedPreferences.Editor putIntPref(Object editor, Object key, int value) {
        // The change is only staged in the editor until apply() or commit() is called on it, and
        // neither is called in this class.
        if (GateSource.gateValue() <= 0) return ((SharedPreferences.Editor) editor).putInt((String) key, value);
        return null;
    }

    public static SharedPreferences.Editor removePref(Object editor, Object key) {
        if (GateSource.gateValue() < 0) return ((SharedPreferences.Editor) editor).remove((String) key);
        return null;
    }

    public static boolean containsPref(Object prefs, Object key) {
        // Returns false both for a missing key and for a failed guard.
        if (GuardedAccessors.gateValue() <= 0) return ((SharedPreferences) prefs).contains((String) key);
        return false;
    }

    // ==========  CATEGORIES ACTIVITY ==========

    public static String getRawValue(Object categoriesActivity) {
        if (GuardedAccessors.gateValue() < 0) return ((CategoriesActivity) categoriesActivity).rawValue;
        return null;
    }

    public static ImageButton getHelpButton(Object activity) {
        if (GuardedHelpers.gateValue() > 0) return ((CategoriesActivity) activity).helpButton;
        return null;
    }

    public static FrameLayout getAdContainer2(Object categoriesActivity) {
        if (GuardedAccessors.gateValue() <= 0) return ((CategoriesActivity) categoriesActivity).adContainer2;
        return null;
    }

    public static int getOffset(Object categoriesActivity) {
        // A 0 result is the same whether the field holds 0 or the guard failed.
        if (GuardedHelpers.gateValue() >= 0) return ((CategoriesActivity) categoriesActivity).offset;
        return 0;
    }

    public static TextView getExpiryText(Object categoriesActivity) {
        if (FlowGuard.state() >= 0) return ((CategoriesActivity) categoriesActivity).expiryText;
        return null;
    }

    public static ImageButton getCatchupButton(Object categoriesActivity) {
        if (GuardedAccessors.gateValue() <= 0) return ((CategoriesActivity) categoriesActivity).catchupButton;
        return null;
    }

    public static ImageButton getNotificationButton(Object categoriesActivity) {
        if (GuardedHelpers.gateValue() > 0) return ((CategoriesActivity) categoriesActivity).notificationButton;
        return null;
    }

    public static ImageButton getNavButton4(Object categoriesActivity) {
        if (GateSource.gateValue() <= 0) return ((CategoriesActivity) categoriesActivity).navButton4;
        return null;
    }

    public static ImageButton getSettingsButton(Object categoriesActivity) {
        if (FlowGuard.state() >= 0) return ((CategoriesActivity) categoriesActivity).settingsButton;
        return null;
    }

    public static BroadcastReceiver getCategoriesReceiver(Object categoriesActivity) {
        if (FlowGuard.state() > 0) return ((CategoriesActivity) categoriesActivity).broadcastReceiver;
        return null;
    }

    public static String getCurrentCategoryName() {
        // Reads a static field, so the value is shared by every CategoriesActivity instance.
        if (GuardedAccessors.gateValue() < 0) return CategoriesActivity.currentCategoryName;
        return null;
    }

    public static void showMessage(Object activity, Object message) {
        if (GuardedAccessors.gateValue() < 0) ((CategoriesActivity) activity).showMessageDialog((String) message);
    }

    // ==========  LOGIN ACTIVITY ==========

    public static Context getLoginContext(Object activity) {
        if (GuardedHelpers.gateValue() > 0) return ((LoginActivity) activity).context;
        return null;
    }

    public static Button getLoginButton(Object activity) {
        if (GuardedAccessors.gateValue() <= 0) return ((LoginActivity) activity).loginButton;
        return null;
    }

    public static FrameLayout getAdContainer(Object activity) {
        if (GuardedHelpers.gateValue() > 0) return ((LoginActivity) activity).adContainer;
        return null;
    }

    public static void runLoginTypeVisibility(Object activity) {
        // Calls into LoginActivity, so its effect on view visibility depends on that activity's
        // current login settings.
        if (GuardedAccessors.gateValue() < 0) ((LoginActivity) activity).applyLoginTypeVisibility();
    }

    public static LoginSettings getLoginSettings(Object activity) {
        if (GuardedHelpers.gateValue() > 0) return ((LoginActivity) activity).loginSettings;
        return null;
    }

    public static PrefsHelper getLoginPrefsHelper(Object activity) {
        if (GuardedAccessors.gateValue() < 0) return ((LoginActivity) activity).prefsHelper;
        return null;
    }

    // ==========  ENCODING ==========

    public static int getSeedCode() {
        // Combines a fixed constant with GateSource.hash of a fixed token by XOR, so the result
        // changes whenever that hash changes.
        return 0x1abdc4 ^ GateSource.hash("\u06e5\u06e1\u06e8");
    }

    public static String decodeString(String encrypted) {
        StringBuffer alphabetBuilder = new StringBuffer();
        StringBuffer keyBuilder = new StringBuffer();
        // hexAlphabet gets Integer.toHexString of 0 through 14, which is digits 0-9 then a-e.
        // xorKey gets a random digit from 0 to 9 XORed with the index and written in decimal, so
        // an entry can take two characters: digit 3 at i 12 gives 15.
        for (int i = 0; i < 15; i++) {
            alphabetBuilder.append(Integer.toHexString(i));
            keyBuilder.append((int) (10.0 * Math.random()) ^ i);
        }

        String hexAlphabet = alphabetBuilder.toString();
        String xorKey = keyBuilder.toString();

        // Capacity is half the input length because each output byte is built from two hex
        // characters.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encrypted.length() / 2);
        // charAt(-2) and charAt(-1) throw for any non-empty input
        while (encrypted.length() > 0) {
            // Example: 'a' at alphabet position 10 shifted left gives 160, and OR with a low
            // character '3' at position 3 gives 163. ByteArrayOutputStream.write keeps only the
            // low eight bits of the value.
            int high = hexAlphabet.indexOf(encrypted.charAt(-2)) << 4;
            char lowChar = encrypted.charAt(-1);
            bos.write(high | hexAlphabet.indexOf(lowChar));
        }

        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();
        // Each byte is XORed with the char code of the key character at the same position modulo
        // the key length. The key always has at least 15 characters, so the modulo never divides
        // by zero, and empty input skips every loop and returns an empty string.
        for (int k = 0; k < length; k++) {
            bytes[k] = (byte) (bytes[k] ^ xorKey.charAt(k % keyLength));
        }

        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    public static String decodeChars(short[] encryptedChars, int start, int length, int seed) {
        // Each short is XORed with seed and cut to 16 bits, so only the low 16 bits of seed
        // matter: 0x48 with seed 0x20 gives 0x68. If start plus length runs past the array,
        // ArrayIndexOutOfBoundsException is thrown, and a negative length throws
        // NegativeArraySizeException before the loop.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char)(encryptedChars[start + i] ^ seed);
        }
        return new String(chars);
    }

    // ==========  DISPLAY METRICS & WINDOW ATTRIBUTES ==========

    public static void getMetricsOf(Object display, Object displayMetrics) {
        // getMetrics fills in the area available to the app, without system decorations such as
        // the navigation bar. getRealMetricsOf below fills in the full physical size, so the two
        // can give different heightPixels.
        if (FlowGuard.state() > 0) ((Display) display).getMetrics((DisplayMetrics) displayMetrics);
    }

    public static void getRealMetricsOf(Object display, Object displayMetrics) {
        if (GuardedAccessors.gateValue() < 0) ((Display) display).getRealMetrics((DisplayMetrics) displayMetrics);
    }

    public static void setWindowAttributes(Object window, Object layoutParams) {
        // Attributes are usually taken from getWindowAttributes, edited, then set back here. The
        // two use different guards, so the get can fail while the set still runs with a null
        // argument.
        if (GateSource.gateValue() <= 0) ((Window) window).setAttributes((WindowManager.LayoutParams) layoutParams);
    }

    public static WindowManager.LayoutParams getWindowAttributes(Object window) {
        if (GuardedHelpers.gateValue() > 0) return ((Window) window).getAttributes();
        return null;
    }

    // ==========  HANDLER & BROADCAST RECEIVER ==========

    public static boolean postRunnable(Object handler, Object runnable) {
        // Handler.post returns false when its looper is quitting, which is the same value as a
        // failed guard.
        if (GateSource.gateValue() <= 0) return ((Handler) handler).post((Runnable) runnable);
        return false;
    }

    public static boolean isOrderedBroadcast(Object broadcastReceiver) {
        // The answer is only meaningful while the receiver is inside onReceive.
        if (GateSource.gateValue() < 0) return ((BroadcastReceiver) broadcastReceiver).isOrderedBroadcast();
        return false;
    }

    // ==========  CHARSETS & DATES ==========

    public static byte[] getBytesWithCharset(Object string, Object charset) throws UnsupportedEncodingException {
        // An unknown charset name throws UnsupportedEncodingException, but only when the guard
        // passes.
        if (GuardedAccessors.gateValue() <= 0) return ((String) string).getBytes((String) charset);
        return null;
    }

    public static Date parseDate(Object simpleDateFormat, Object dateString) throws ParseException {
        // Throws ParseException when the start of the string does not match the format's pattern.
        if (FlowGuard.state() >= 0) return ((SimpleDateFormat) simpleDateFormat).parse((String) dateString);
        return null;
    }

    // ==========  ADDITIONAL ACCESSORS ==========

    public static int parseColor(Object colorString) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read. A failed guard
        // returns 0, which is fully transparent black, so it draws nothing rather than failing.
        if (GuardedHelpers.gateValue() > 0) return Color.parseColor((String) colorString);
        return 0;
    }

}
