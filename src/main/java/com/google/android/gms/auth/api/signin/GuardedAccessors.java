/*
 * Wraps single framework, JDK and activity-field operations so that each runs only when one gate
 * value passes a comparison with zero; otherwise the caller gets a fallback. The gates come from
 * this class's gateValue(), GateSource.gateValue(), GuardedHelpers.gateValue() and
 * AppFlags.gateValue(). The first three XOR a constant with a String hash, so an accessor tied to
 * them always acts or never acts. Steps that belong together often sit behind different gates, so
 * one can run while the next falls back. decodeChars and decodeString turn numeric or hex data
 * into text.
 */
package com.google.android.gms.auth.api.signin;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lib.base.data.DataSource;
import app.lib.base.account.Account;

import com.synolix.xciptv.CategoriesActivity;
import com.synolix.xciptv.LoginActivity;
import com.synolix.xciptv.AppFlags;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

/**
 * Every accessor casts its Object arguments, so a wrong type throws ClassCastException. When its
 * gate test fails, it returns null, 0 or false, or does nothing. Callers cannot tell that result
 * from a real one.
 */
public class GuardedAccessors
{
    /**
     * Shared by every caller and writable from anywhere, since it is public, static and not final.
     */
    public static int _ۡ۟ۢ = 74;

    /**
     * XORs length shorts, starting at data[start], with key and returns them as characters. For
     * example, 0x41 with key 1 gives 0x40. start + length must not pass the end of data, or the
     * read throws. The cast to char keeps only the low 16 bits of each result.
     */
    public static String decodeChars(short[] data, int start, int length, int key) {
        // A length of 0 returns an empty string without touching data, and a negative length
        // throws NegativeArraySizeException here.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The short is sign-extended to int before the XOR, but the char cast drops the upper
            // bits again, so only the low 16 bits of the element and of key shape the character.
            out[i] = (char) (data[start + i] ^ key);
        }
        return new String(out);
    }

    /**
     * The accessors use different tests (< 0, <= 0, > 0, >= 0) against three gate sources. For any
     * one gate value, some accessors act and others return null. A value of 0 disables every
     * accessor with a strict test.
     */
    public static String tokenE5E5E8() {
        // A caller that uses the result without a null check throws NullPointerException whenever
        // this test fails, and the same holds for every token method here.
        return GateSource.gateValue() < 0 ? "\u06e5\u06e5\u06e8" : null;
    }

    /**
     * Gated on GuardedHelpers.gateValue() >= 0, while updateDigest uses this class's gate with <=
     * 0, so a digest obtained here is fed data only when both tests pass.
     */
    public static MessageDigest getMessageDigest(Object algorithm) throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException for an unknown algorithm name. Returns null without
        // throwing when the gate fails.
        return GuardedHelpers.gateValue() >= 0 ? MessageDigest.getInstance((String) algorithm) : null;
    }

    /**
     * offset and length must stay inside data, or MessageDigest.update throws
     * IllegalArgumentException.
     */
    public static void updateDigest(Object digest, Object data, int offset, int length) {
        // When the gate fails, the digest is left unchanged and no error is raised.
        if (gateValue() <= 0) ((MessageDigest) digest).update((byte[]) data, offset, length);
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException when the asset path cannot be loaded, so
     * a bad path fails loudly only while the gate passes.
     */
    public static Typeface createTypefaceFromAsset(Object assetManager, Object path) {
        return gateValue() < 0 ? Typeface.createFromAsset((AssetManager) assetManager, (String) path) : null;
    }

    /**
     * params must be an Object[] or null; any other type throws ClassCastException before execute
     * is reached.
     */
    public static AsyncTask executeTask(Object task, Object params) {
        // A given AsyncTask can be executed only once. A second call throws IllegalStateException.
        return GateSource.gateValue() <= 0 ? ((AsyncTask) task).execute((Object[]) params) : null;
    }

    /**
     * Reads the int field LoginActivity.density. GuardedHelpers.getDensity reads the float density
     * from DisplayMetrics instead, so the two are not interchangeable.
     */
    public static int getDensity(Object activity) {
        // The gated-off 0 is returned in place of the field value.
        return gateValue() <= 0 ? ((LoginActivity) activity).density : 0;
    }

    /**
     * A null result can come from either a failed gate or an unset field, and the caller cannot
     * tell which.
     */
    public static CategoriesActivity.FinishAlertReceiver getCategoriesFinishReceiver(Object activity) {
        return GuardedHelpers.gateValue() >= 0 ? ((CategoriesActivity) activity).finishReceiver : null;
    }

    public static String tokenE3E0E0() {
        // AppFlags.gateValue() is tested with a strict > 0 here, so an AppFlags value of 0 gives
        // null while the >= 0 token methods on that gate still return their strings.
        return AppFlags.gateValue() > 0 ? "\u06e3\u06e0\u06e0" : null;
    }

    public static String tokenE5E4E3() {
        return GateSource.gateValue() <= 0 ? "\u06e5\u06e4\u06e3" : null;
    }

    /**
     * The cast is to LinearLayout, so any other view throws ClassCastException even though
     * setElevation is declared on View.
     */
    public static void setElevation(Object view, float elevation) {
        // setElevation exists only from API 21 onward.
        if (GuardedHelpers.gateValue() > 0) ((LinearLayout) view).setElevation(elevation);
    }

    public static String tokenDFE7E0() {
        return AppFlags.gateValue() >= 0 ? "\u06df\u06e7\u06e0" : null;
    }

    public static String tokenDFE0E3() {
        return GateSource.gateValue() <= 0 ? "\u06df\u06e0\u06e3" : null;
    }

    public static String tokenE2E1DF() {
        return gateValue() < 0 ? "\u06e2\u06e1\u06df" : null;
    }

    public static ImageButton getChannelListButton(Object activity) {
        // The button comes back only for a positive GuardedHelpers value. A value of exactly 0
        // disables this accessor but not the >= 0 ones on the same gate, such as getGridItemSize.
        return GuardedHelpers.gateValue() > 0 ? ((CategoriesActivity) activity).channelListButton : null;
    }

    public static String tokenE1E6E2() {
        return GuardedHelpers.gateValue() > 0 ? "\u06e1\u06e6\u06e2" : null;
    }

    public static FrameLayout getLoginFrame(Object activity) {
        return AppFlags.gateValue() > 0 ? ((LoginActivity) activity).loginFrame : null;
    }

    /**
     * build throws IllegalArgumentException for a builder with no constraints. setRequiresCharging
     * here tests AppFlags > 0 instead, so a builder can reach build without its charging
     * constraint applied.
     */
    public static JobInfo buildJob(Object builder) {
        return GateSource.gateValue() <= 0 ? ((JobInfo.Builder) builder).build() : null;
    }

    /**
     * getEpgButton reads the separate epgButton field under this class's own gate, so the two
     * buttons follow different tests.
     */
    public static ImageButton getEpgButton2(Object activity) {
        return GateSource.gateValue() < 0 ? ((CategoriesActivity) activity).epgButton2 : null;
    }

    public static String tokenE4E5E3() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e5\u06e3" : null;
    }

    public static String getLoginValue(Object activity) {
        return gateValue() <= 0 ? ((LoginActivity) activity).loginValue : null;
    }

    public static boolean endsWith(Object str, Object suffix) {
        // A null str or suffix throws NullPointerException. The result is false both for a
        // mismatch and when the gate fails.
        return gateValue() <= 0 ? ((String) str).endsWith((String) suffix) : false;
    }

    public static String tokenE6E6E5() {
        return AppFlags.gateValue() >= 0 ? "\u06e6\u06e6\u06e5" : null;
    }

    public static void setLayoutBackground(Object layout, Object drawable) {
        // A null drawable removes the layout's background.
        if (GateSource.gateValue() < 0) ((LinearLayout) layout).setBackgroundDrawable((Drawable) drawable);
    }

    public static String tokenE6DFE8() {
        // This class's own-gate tokens use either < 0 or <= 0. With a value of 0, this method
        // returns null while tokenE4E6E0 returns its string.
        return gateValue() < 0 ? "\u06e6\u06df\u06e8" : null;
    }

    public static void initParser(Object context) {
        // The result of ImageHaderParser.get is discarded, so only what get does internally
        // matters.
        if (AppFlags.gateValue() >= 0) ImageHaderParser.get((Context) context);
    }

    public static void setTextResource(Object textView, int resId) {
        // resId must name a string resource. An unknown id throws Resources.NotFoundException from
        // setText.
        if (AppFlags.gateValue() >= 0) ((TextView) textView).setText(resId);
    }

    public static ImageView getLoginImage(Object activity) {
        return GuardedHelpers.gateValue() > 0 ? ((LoginActivity) activity).loginImage : null;
    }

    public static String tokenE4E5() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e5" : null;
    }

    public static String tokenE1E6E5() {
        return GuardedHelpers.gateValue() >= 0 ? "\u06e1\u06e6\u06e5" : null;
    }

    public static ImageButton getBackButton(Object activity) {
        // getBackButton3 reads a different field under GateSource <= 0, so one back button can be
        // available while the other comes back null.
        return GuardedHelpers.gateValue() > 0 ? ((CategoriesActivity) activity).backButton : null;
    }

    public static int parseInt(Object str) {
        // Throws NumberFormatException on null or non-numeric text. The gated-off result 0 looks
        // the same as a parsed "0".
        return GuardedHelpers.gateValue() >= 0 ? Integer.parseInt((String) str) : 0;
    }

    public static DataSource getDataSource(Object activity) {
        return GuardedHelpers.gateValue() > 0 ? ((CategoriesActivity) activity).dataSource : null;
    }

    public static boolean isFocused(Object editText) {
        // false covers both an unfocused field and a failed gate.
        return gateValue() <= 0 ? ((EditText) editText).isFocused() : false;
    }

    public static String tokenE4E6E0() {
        return gateValue() <= 0 ? "\u06e4\u06e6\u06e0" : null;
    }

    public static void setButtonVisibility(Object button, int visibility) {
        // visibility takes View.VISIBLE, View.INVISIBLE or View.GONE. GONE also frees the button's
        // layout space, while INVISIBLE keeps it.
        if (AppFlags.gateValue() >= 0) ((ImageButton) button).setVisibility(visibility);
    }

    public static void setClickListener(Object button, Object listener) {
        // A null listener clears the current one, and a non-null listener also makes the button
        // clickable.
        if (GateSource.gateValue() < 0) ((Button) button).setOnClickListener((View.OnClickListener) listener);
    }

    public static Account getAccount(Object activity) {
        return AppFlags.gateValue() > 0 ? ((CategoriesActivity) activity).account : null;
    }

    public static String tokenE8E0E3() {
        return GuardedHelpers.gateValue() > 0 ? "\u06e8\u06e0\u06e3" : null;
    }

    public static EditText getInputEditText() {
        // Reads a static field, so no LoginActivity instance is needed and every caller sees the
        // same reference.
        return GuardedHelpers.gateValue() > 0 ? LoginActivity.inputEditText : null;
    }

    public static String tokenE1E1E8() {
        return AppFlags.gateValue() > 0 ? "\u06e1\u06e1\u06e8" : null;
    }

    public static ImageButton getBackButton3(Object activity) {
        return GateSource.gateValue() <= 0 ? ((CategoriesActivity) activity).backButton3 : null;
    }

    public static int getPageIndex() {
        // The fallback 0 cannot be told apart from a stored page index of 0.
        return AppFlags.gateValue() >= 0 ? CategoriesActivity.pageIndex : 0;
    }

    public static boolean unboxBoolean(Object boolWrapper) {
        // Unboxing a null Boolean throws NullPointerException.
        return gateValue() <= 0 ? ((Boolean) boolWrapper).booleanValue() : false;
    }

    /**
     * A null str or text throws NullPointerException before any search.
     */
    public static boolean contains(Object str, Object text) {
        // Returns false both when text is absent and when the gate fails.
        return GuardedHelpers.gateValue() >= 0 ? ((String) str).contains((CharSequence) text) : false;
    }

    public static String tokenE0E3E6() {
        return AppFlags.gateValue() >= 0 ? "\u06e0\u06e3\u06e6" : null;
    }

    public static ImageButton getSearchButton(Object activity) {
        return GuardedHelpers.gateValue() > 0 ? ((CategoriesActivity) activity).searchButton : null;
    }

    public static void setTextClickListener(Object textView, Object listener) {
        // Unlike setClickListener, which casts to Button and tests GateSource < 0, this casts to
        // TextView and tests AppFlags >= 0.
        if (AppFlags.gateValue() >= 0) ((TextView) textView).setOnClickListener((View.OnClickListener) listener);
    }

    public static String tokenE0E5E8() {
        return GateSource.gateValue() < 0 ? "\u06e0\u06e5\u06e8" : null;
    }

    public static SharedPreferences getCategoriesPrefs(Object activity) {
        // Shares the AppFlags >= 0 test with getCategoriesPrefsEditor, getStringPref and
        // applyPrefs, so reading, editing and applying these preferences pass or fail together.
        return AppFlags.gateValue() >= 0 ? ((CategoriesActivity) activity).prefs : null;
    }

    public static void setTextPadding(Object textView, int left, int top, int right, int bottom) {
        // The four values are pixels, not dp. A 10 dp padding at density 2.0 needs 20.
        if (AppFlags.gateValue() >= 0) ((TextView) textView).setPadding(left, top, right, bottom);
    }

    public static String tokenE7E4E0() {
        return gateValue() < 0 ? "\u06e7\u06e4\u06e0" : null;
    }

    public static AlertDialog createDialog(Object builder) {
        // create builds the dialog without showing it. GuardedHelpers.showDialog shows it under
        // GateSource <= 0, a looser test than this one's < 0.
        return GateSource.gateValue() < 0 ? ((AlertDialog.Builder) builder).create() : null;
    }

    public static String tokenE7E3() {
        return GateSource.gateValue() < 0 ? "\u06e7\u06e3" : null;
    }

    public static String getStringPref(Object prefs, Object key, Object def) {
        // Returns def when the key is absent. Throws ClassCastException if the stored value is not
        // a String.
        return AppFlags.gateValue() >= 0 ? ((SharedPreferences) prefs).getString((String) key, (String) def) : null;
    }

    public static String getPanelName(Object activity) {
        return GateSource.gateValue() < 0 ? ((LoginActivity) activity).panelName : null;
    }

    public static Uri parseUri(Object str) {
        // Uri.parse does not validate the text, and a null string throws NullPointerException.
        return AppFlags.gateValue() >= 0 ? Uri.parse((String) str) : null;
    }

    public static Button getLoginButton(Object activity) {
        return GateSource.gateValue() <= 0 ? ((LoginActivity) activity).loginButton : null;
    }

    public static void runLoadSavedLogin(Object activity) {
        // Any exception from loadSavedLogin reaches the caller unchanged.
        if (GateSource.gateValue() < 0) ((LoginActivity) activity).loadSavedLogin();
    }

    public static void applyPrefs(Object editor) {
        // apply writes to disk in the background and returns at once. A read in the same process
        // still sees the new values.
        if (AppFlags.gateValue() >= 0) ((SharedPreferences.Editor) editor).apply();
    }

    public static String tokenE1E6E7() {
        return AppFlags.gateValue() >= 0 ? "\u06e1\u06e6\u06e7" : null;
    }

    public static String tokenE4E2E0() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e2\u06e0" : null;
    }

    public static boolean stringsEqual(Object str1, Object str2) {
        // A null str1 throws NullPointerException. A null str2 simply compares unequal.
        return GateSource.gateValue() <= 0 ? ((String) str1).equals(str2) : false;
    }

    public static String tokenE5DF() {
        return gateValue() <= 0 ? "\u06e5\u06df" : null;
    }

    public static String tokenE2E5E6() {
        return GateSource.gateValue() < 0 ? "\u06e2\u06e5\u06e6" : null;
    }

    public static void setButtonFocusListener(Object button, Object listener) {
        // The listener runs both on gaining and on losing focus, and its hasFocus argument tells
        // which.
        if (AppFlags.gateValue() > 0) ((Button) button).setOnFocusChangeListener((View.OnFocusChangeListener) listener);
    }

    public static String tokenE6E2E0() {
        return GuardedHelpers.gateValue() > 0 ? "\u06e6\u06e2\u06e0" : null;
    }

    public static SharedPreferences getSharedPreferences(Object context, Object name, int mode) {
        // Returns the same instance for the same name within a process.
        return AppFlags.gateValue() > 0 ? ((Context) context).getSharedPreferences((String) name, mode) : null;
    }

    public static EditText getSecondInputEditText() {
        // Unlike getInputEditText, which tests GuardedHelpers > 0, this static read tests AppFlags
        // >= 0.
        return AppFlags.gateValue() >= 0 ? LoginActivity.secondInputEditText : null;
    }

    public static AssetManager getAssets(Object context) {
        // Gives the AssetManager that createTypefaceFromAsset expects, but that accessor tests
        // this class's gate with < 0, a different test.
        return GateSource.gateValue() <= 0 ? ((Context) context).getAssets() : null;
    }

    // Gate value tested by the accessors in this class; each accessor only acts when its test passes.
    public static int gateValue() {
        // Both operands are constants and String.hashCode is fixed by the language, so this
        // returns the same value on every call and every run.
        return 0xffe5581b ^ GateSource.hash("\u06df\u06e5\u06e2");
    }

    public static Button getActionButton() {
        return gateValue() < 0 ? LoginActivity.actionButton : null;
    }

    public static DisplayMetrics getDisplayMetrics(Object resources) {
        // This object carries the density used to turn dp into pixels. GuardedHelpers.getDensity
        // reads it under GateSource <= 0.
        return GuardedHelpers.gateValue() >= 0 ? ((Resources) resources).getDisplayMetrics() : null;
    }

    public static ImageButton getEpgButton(Object activity) {
        return gateValue() <= 0 ? ((CategoriesActivity) activity).epgButton : null;
    }

    public static int getGridItemSize(Object activity) {
        return GuardedHelpers.gateValue() >= 0 ? ((CategoriesActivity) activity).gridItemSize : 0;
    }

    public static SharedPreferences getLoginPreferences(Object activity) {
        // A separate field from the preferences that getCategoriesPrefs reads on the categories
        // screen, with a different gate.
        return GuardedHelpers.gateValue() > 0 ? ((LoginActivity) activity).preferences : null;
    }

    public static String tokenE1E3E7() {
        return gateValue() < 0 ? "\u06e1\u06e3\u06e7" : null;
    }

    public static TextView getLoginTextView(Object activity) {
        return GuardedHelpers.gateValue() > 0 ? ((LoginActivity) activity).loginTextView : null;
    }

    public static String tokenE4E2E4() {
        return AppFlags.gateValue() >= 0 ? "\u06e4\u06e2\u06e4" : null;
    }

    public static String tokenE2E4E7() {
        return AppFlags.gateValue() >= 0 ? "\u06e2\u06e4\u06e7" : null;
    }

    public static JobInfo.Builder setRequiresCharging(Object builder, boolean requiresCharging) {
        // The builder is normally returned for chaining. The gated-off null breaks any call
        // chained after it.
        return AppFlags.gateValue() > 0 ? ((JobInfo.Builder) builder).setRequiresCharging(requiresCharging) : null;
    }

    public static void setWindowBackground(Object window, Object drawable) {
        // A null drawable clears the window background.
        if (AppFlags.gateValue() >= 0) ((Window) window).setBackgroundDrawable((Drawable) drawable);
    }

    public static String tokenE3E3E3() {
        return AppFlags.gateValue() >= 0 ? "\u06e3\u06e3\u06e3" : null;
    }

    /**
     * Decodes pairs of hex digits into bytes and XORs the leading bytes with a per-call table. The
     * input must have even length, because each pass reads the characters at i and i + 1.
     */
    public static String decodeString(String encoded) {
        int index = 0;
        // Both tables start empty and grow in the loop below, and nothing reads them before that
        // loop ends.
        String[] cipherMap = new String[] { "", "" };
        for (int i = 0; i < 15; i++) {
            // The first table ends up as "0123456789abcde" (15 digits, i from 0 to 14). indexOf
            // gives each digit its value, so "1a" becomes (1 << 4) | 10 = 26.
            cipherMap[0] = cipherMap[0] + Integer.toHexString(i);
            // Each entry is a random digit from 0 to 9 XORed with i, so this table is rebuilt and
            // differs on every call.
            cipherMap[1] = cipherMap[1] + ((int) (Math.random() * 10) ^ i);
        }
        // Two input characters make one output byte, so the buffer is sized at half the input
        // length.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // A character outside the table, such as 'f' or an uppercase letter, gives indexOf -1.
            // "1f" then yields (1 << 4) | -1 = -1, and write keeps the low 8 bits, 0xff.
            bos.write((cipherMap[0].indexOf(encoded.charAt(i)) << 4) | cipherMap[0].indexOf(encoded.charAt(i + 1)));
        }
        // toByteArray returns a fresh array, so the in-place XOR below leaves the stream's buffer
        // untouched.
        byte[] bytes = bos.toByteArray();
        String marker = "a";
        // marker is set back to "a" on every pass, so this loop does not end
        while (marker.length() > 0) {
            marker = "";
            if (marker.length() == 0) marker = "a";
        }
        // Only the first markerLen bytes are XORed. If markerLen is larger than the byte count,
        // bytes[i] goes out of range.
        int markerLen = marker.length();
        // Each of the 15 entries is a decimal number from 0 to 15. Entries for i of 0 and 1 always
        // have one digit, and later ones can have two, as with 9 ^ 3 = 10, so keyLen lies between
        // 15 and 28.
        int keyLen = cipherMap[1].length();
        for (int i = 0; i < markerLen; i++) {
            // i % keyLen repeats the table when there are more bytes than table characters.
            bytes[i] ^= cipherMap[1].charAt(i % keyLen);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        // The bytes are read with the platform default charset, so bytes above 0x7f depend on that
        // charset.
        return new String(bytes);
    }

    public static String tokenDFE5E4() {
        return AppFlags.gateValue() > 0 ? "\u06df\u06e5\u06e4" : null;
    }

    public static String tokenE2E6E3() {
        return gateValue() <= 0 ? "\u06e2\u06e6\u06e3" : null;
    }

    public static void setLinearLayoutParams(Object layout, Object params) {
        // setLayoutParams throws NullPointerException when params is null.
        if (gateValue() <= 0) ((LinearLayout) layout).setLayoutParams((ViewGroup.LayoutParams) params);
    }

    public static SharedPreferences.Editor getCategoriesPrefsEditor(Object activity) {
        // Staged changes on this editor take effect only after applyPrefs, which shares this gate.
        return AppFlags.gateValue() >= 0 ? ((CategoriesActivity) activity).prefsEditor : null;
    }

    public static void setButtonBackground(Object button, int resId) {
        // A resId of 0 removes the background instead of throwing.
        if (GuardedHelpers.gateValue() >= 0) ((ImageButton) button).setBackgroundResource(resId);
    }

    public static void setTextVisibility(Object textView, int visibility) {
        // Tested against this class's gate, not the AppFlags gate that setButtonVisibility uses.
        if (gateValue() <= 0) ((TextView) textView).setVisibility(visibility);
    }

    public static String tokenE7E6DF() {
        return GuardedHelpers.gateValue() >= 0 ? "\u06e7\u06e6\u06df" : null;
    }

    public static Object getSystemService(Object context, Object serviceName) {
        // The service comes back as Object and the caller must cast it. Unknown service names give
        // null.
        return AppFlags.gateValue() > 0 ? ((Context) context).getSystemService((String) serviceName) : null;
    }

    /**
     * The raw Iterator cast accepts any iterator. GuardedHelpers.getIterator, which creates one
     * from a List, tests AppFlags.flagValue() instead.
     */
    public static boolean hasNext(Object iterator) {
        // A gated-off false ends the caller's iteration as if the iterator were empty.
        return GateSource.gateValue() < 0 ? ((Iterator) iterator).hasNext() : false;
    }

    public static ImageView getAdPlaceholderView(Object activity) {
        // Tested with >= 0, so a GuardedHelpers value of 0 still returns this view, while
        // getSearchButton and getBackButton, which test > 0, return null.
        return GuardedHelpers.gateValue() >= 0 ? ((CategoriesActivity) activity).adPlaceholderView : null;
    }
}
