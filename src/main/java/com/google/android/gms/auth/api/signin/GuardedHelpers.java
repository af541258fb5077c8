/*
 * Runs single framework, JDK and activity calls behind zero tests on four gates:
 * AppFlags.flagValue(), GateSource.gateValue(), GuardedAccessors.gateValue() and this class's
 * gateValue(). Steps that belong together often sit behind different gates. Examples are
 * initCipher and doFinal, or createDialog, setDialogView and showDialog across both classes, so
 * one step can run while the next falls back. decodeChars and decodeString rebuild text from short
 * or hex data, and the token methods return fixed strings or null. The only state is a public
 * boolean field.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StatFs;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.synolix.xciptv.CategoriesActivity;
import com.synolix.xciptv.LoginActivity;
import com.synolix.xciptv.AppFlags;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Every helper casts its Object arguments to one concrete type and runs a single call only when a
 * guard compares a value with zero. Otherwise it returns null, 0, 0f or false, or does nothing.
 * Callers must handle those fallbacks, and a wrong argument type throws ClassCastException.
 */
public class GuardedHelpers {

    /**
     * Static boolean, so it starts false until assigned.
     */
    public static boolean _۟ۥۧ۟ۦ;

    // XORs each char of the given slice with the key.
    public static String decodeChars(short[] e, int pos, int len, int key) {
        // A len of 0 gives an empty string. If pos + len passes the end of e, the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] cl = new char[len];
        for (int li = 0; li < len; li++) cl[li] = (char) (e[pos + li] ^ key);
        return new String(cl);
    }

    /**
     * The cipher is initialised only when the flag is positive. An uninitialised Cipher throws
     * IllegalStateException on the doFinal call below.
     */
    public static void initCipher(Object cipher, int mode, Object key) throws InvalidKeyException {
        // Tests AppFlags.flagValue() > 0, while doFinal tests this class's gateValue() >= 0. The
        // two tests are independent, so passing one does not imply passing the other.
        if (AppFlags.flagValue() > 0) {
            ((Cipher) cipher).init(mode, (Key) key);
        }
    }

    public static String tokenE3E3E4() {
        return GateSource.gateValue() < 0 ? "\u06e3\u06e3\u06e4" : null;
    }

    public static String tokenE4E7E2() {
        // A strict > 0 on this class's gate: a value of 0 gives null here but returns the string
        // from the >= 0 tokenE8E3.
        return gateValue() > 0 ? "\u06e4\u06e7\u06e2" : null;
    }

    public static String tokenE7E2E6() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e7\u06e2\u06e6" : null;
    }

    public static ImageButton getNavButton15(Object act) {
        return GateSource.gateValue() <= 0 ? ((CategoriesActivity) act).navButton15 : null;
    }

    public static int getJobId(Object jobInfo) {
        // The fallback 0 is also a legal job id, so it cannot signal a failed gate.
        return GuardedAccessors.gateValue() < 0 ? ((JobInfo) jobInfo).getId() : 0;
    }

    public static void setButtonText(Object button, Object txt) {
        // A null txt shows an empty label.
        if (AppFlags.flagValue() > 0) ((Button) button).setText((CharSequence) txt);
    }

    public static String tokenE5E0E5() {
        return AppFlags.flagValue() > 0 ? "\u06e5\u06e0\u06e5" : null;
    }

    public static void runShowPanelSelectionButtons(Object act) {
        // Any exception from showPanelSelectionButtons reaches the caller unchanged.
        if (AppFlags.flagValue() >= 0) ((LoginActivity) act).showPanelSelectionButtons();
    }

    public static BroadcastReceiver getCommandReceiver(Object act) {
        return GateSource.gateValue() <= 0 ? ((LoginActivity) act).commandReceiver : null;
    }

    public static byte[] decodeBase64(Object str, int flags) {
        // Base64.decode throws IllegalArgumentException on malformed input, and the fallback is
        // null rather than an empty array.
        return GateSource.gateValue() < 0 ? Base64.decode((String) str, flags) : null;
    }

    public static StringBuilder appendLong(Object sb, long val) {
        // append returns the same builder, so the result can be chained.
        return AppFlags.flagValue() >= 0 ? ((StringBuilder) sb).append(val) : null;
    }

    public static String tokenE8E7E8() {
        return AppFlags.flagValue() > 0 ? "\u06e8\u06e7\u06e8" : null;
    }

    public static boolean addToList(Object list, Object activity) {
        // ArrayList.add always returns true, so false here means only that the gate failed. A list
        // that is not an ArrayList throws ClassCastException.
        return GuardedAccessors.gateValue() < 0 ? ((ArrayList<Object>) list).add(activity) : false;
    }

    /**
     * All the gateValue() guards depend on this XOR with 0xdc30.
     */
    public static int gateValue() {
        // Both operands are fixed and String.hashCode is defined by the language, so the result
        // never changes between calls or runs.
        return 0xdc30 ^ GateSource.hash("\u06e2\u06e1");
    }

    public static String tokenE8E3E3() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e8\u06e3\u06e3" : null;
    }

    public static String tokenE4E3E8() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e3\u06e8" : null;
    }

    public static String tokenE8E6E7() {
        return GateSource.gateValue() <= 0 ? "\u06e8\u06e6\u06e7" : null;
    }

    public static String tokenE8E0DF() {
        return AppFlags.flagValue() >= 0 ? "\u06e8\u06e0\u06df" : null;
    }

    public static int getFirstIndex(Object act) {
        // The fallback 0 cannot be told apart from a stored index of 0.
        return gateValue() >= 0 ? ((CategoriesActivity) act).firstIndex : 0;
    }

    public static String tokenE6E1E0() {
        return AppFlags.flagValue() > 0 ? "\u06e6\u06e1\u06e0" : null;
    }

    public static ViewGroup.LayoutParams getFrameLayoutParams(Object view) {
        // A view with no layout params set returns null even when the gate passes.
        return AppFlags.flagValue() > 0 ? ((FrameLayout) view).getLayoutParams() : null;
    }

    public static String tokenE8DF() {
        return GateSource.gateValue() < 0 ? "\u06e8\u06df" : null;
    }

    public static StringBuilder appendString(Object sb, Object s) {
        // s is cast to String, so a StringBuilder or another CharSequence throws
        // ClassCastException, while a null s appends the four characters null.
        return GuardedAccessors.gateValue() < 0 ? ((StringBuilder) sb).append((String) s) : null;
    }

    public static int getSdkInt() {
        // 0 is below every real SDK level, so a check such as getSdkInt() >= 21 fails whenever the
        // gate does.
        return gateValue() >= 0 ? Build.VERSION.SDK_INT : 0;
    }

    public static Typeface getSansSerif() {
        return GuardedAccessors.gateValue() <= 0 ? Typeface.SANS_SERIF : null;
    }

    public static String getPackageName(Object ctx) {
        return GateSource.gateValue() < 0 ? ((Context) ctx).getPackageName() : null;
    }

    public static ViewGroup.LayoutParams getImageLayoutParams(Object iv) {
        return GateSource.gateValue() < 0 ? ((ImageView) iv).getLayoutParams() : null;
    }

    public static void showDialog(Object dlg) {
        // GuardedAccessors.createDialog builds the dialog under GateSource < 0. This method shows
        // it under <= 0, and setDialogView uses a third test.
        if (GateSource.gateValue() <= 0) ((AlertDialog) dlg).show();
    }

    public static String tokenE0E6DF() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e0\u06e6\u06df" : null;
    }

    public static ImageButton getHomeButton(Object act) {
        return gateValue() > 0 ? ((CategoriesActivity) act).homeButton : null;
    }

    public static String tokenE2E4E4() {
        return gateValue() > 0 ? "\u06e2\u06e4\u06e4" : null;
    }

    public static int getIntPref(Object prefs, Object key, int def) {
        // getInt throws ClassCastException if the stored value under key is not an int.
        return AppFlags.flagValue() >= 0 ? ((SharedPreferences) prefs).getInt((String) key, def) : 0;
    }

    public static FrameLayout getFrameLayout(Object act) {
        return GuardedAccessors.gateValue() < 0 ? ((LoginActivity) act).frameLayout : null;
    }

    public static String tokenE5E6E1() {
        return gateValue() > 0 ? "\u06e5\u06e6\u06e1" : null;
    }

    public static EditText getLoginEditText() {
        // Static read, so no activity instance is needed.
        return GateSource.gateValue() <= 0 ? LoginActivity.loginEditText : null;
    }

    public static String getString(Object ctx, int id) {
        // An unknown id throws Resources.NotFoundException.
        return GuardedAccessors.gateValue() <= 0 ? ((Context) ctx).getString(id) : null;
    }

    public static ImageView getThirdImage(Object act) {
        return gateValue() > 0 ? ((LoginActivity) act).thirdImage : null;
    }

    public static Object getSystemService(Object act, Object name) {
        // Casts to Activity, while GuardedAccessors.getSystemService accepts any Context under
        // AppFlags > 0.
        return gateValue() >= 0 ? ((Activity) act).getSystemService((String) name) : null;
    }

    public static String tokenE6E0E5() {
        return gateValue() > 0 ? "\u06e6\u06e0\u06e5" : null;
    }

    public static ImageView getSecondImage(Object act) {
        return AppFlags.flagValue() > 0 ? ((LoginActivity) act).secondImage : null;
    }

    public static byte[] digest(Object md) {
        // digest() resets the MessageDigest, so the next update starts a new hash.
        return AppFlags.flagValue() >= 0 ? ((MessageDigest) md).digest() : null;
    }

    public static View inflate(Object inflater, int layout, Object container) {
        // With a non-null container, the layout is attached and the container is returned, not the
        // inflated view.
        return GuardedAccessors.gateValue() < 0 ? ((LayoutInflater) inflater).inflate(layout, (ViewGroup) container) : null;
    }

    public static float getDensity(Object metrics) {
        // Density is 1.0 at 160 dpi, so 48 dp at density 2.0 is 96 px.
        return GateSource.gateValue() <= 0 ? ((DisplayMetrics) metrics).density : 0f;
    }

    public static String tokenE4E8E7() {
        return AppFlags.flagValue() >= 0 ? "\u06e4\u06e8\u06e7" : null;
    }

    public static String tokenE2E7E2() {
        return GateSource.gateValue() < 0 ? "\u06e2\u06e7\u06e2" : null;
    }

    public static Iterator getIterator(Object activities) {
        // Pairs with GuardedAccessors.hasNext, which tests GateSource < 0. Because that gate is
        // different, iteration can stop at once with items still left.
        return AppFlags.flagValue() >= 0 ? ((List<?>) activities).iterator() : null;
    }

    public static String tokenE1E8() {
        return AppFlags.flagValue() >= 0 ? "\u06e1\u06e8" : null;
    }

    public static String tokenE3DFE4() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e3\u06df\u06e4" : null;
    }

    public static LoginActivity.FinishReceiver getLoginFinishReceiver(Object act) {
        return gateValue() >= 0 ? ((LoginActivity) act).finishReceiver : null;
    }

    // Decodes a hex string and XORs it with a randomly generated digit key.
    public static String decodeString(String data) {
        // The j loop runs 15 times, so characters becomes "0123456789abcde". Each arrayString
        // entry is a digit 0–9 XOR j, written in decimal, so one entry can take one or two chars.
        String characters = "", arrayString = "";
        // Both tables are rebuilt from scratch on every call, so the random key differs each time.
        for (int j = 0; j < 15; j++) {
            characters = characters + Integer.toHexString(j);
            arrayString = arrayString + (((int) (Math.random() * 10)) ^ j);
        }
        // Two hex chars make one byte: "4a" gives 4 << 4 | 10 = 74. An odd-length data string
        // throws StringIndexOutOfBoundsException at charAt(i + 1). A char missing from characters
        // gives indexOf -1, and write keeps only the low 8 bits of the result.
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2)
            bos.write((characters.indexOf(data.charAt(i)) << 4 | characters.indexOf(data.charAt(i + 1))));
        byte[] v = bos.toByteArray();
        // The key repeats: byte ia is XORed with arrayString char ia % al.
        for (int ia = 0, ac = v.length, al = arrayString.length(), ja = 0; ia < ac; ia++) {
            // al ranges from 15 to 28. Entries for j of 0 and 1 always have one digit, and later
            // ones have two when d ^ j reaches 10, as in 8 ^ 2 = 10.
            ja = ia % al;
            // Each key char is a digit from '0' to '9', codes 48 to 57. A byte of 74 XORed with
            // '3' (51) becomes 121.
            v[ia] ^= arrayString.charAt(ja);
        }
        int bi = 0;
        while (bi < v.length) {
            bi = "".length() + 1;
        }
        // The bytes are decoded with the platform default charset.
        return new String(v);
    }

    public static Intent registerReceiver(Object act, Object receiver, Object filter) {
        // The return value is the current sticky broadcast matching the filter, or null.
        return GuardedAccessors.gateValue() < 0 ? ((Activity) act).registerReceiver((BroadcastReceiver) receiver, (IntentFilter) filter) : null;
    }

    public static byte[] doFinal(Object cipher, Object data) throws BadPaddingException, IllegalBlockSizeException {
        // doFinal resets the cipher to its state after init, so the same key can process the next
        // array without another init.
        return gateValue() >= 0 ? ((Cipher) cipher).doFinal((byte[]) data) : null;
    }

    public static String decrypt(Object key, Object data) {
        // ImageHaderParser.decrypt receives both strings as given, under the same gate as doFinal.
        return gateValue() >= 0 ? ImageHaderParser.decrypt((String) key, (String) data) : null;
    }

    public static String tokenE6E5E6() {
        return AppFlags.flagValue() >= 0 ? "\u06e6\u06e5\u06e6" : null;
    }

    public static void runUpdateButtons(Object act) {
        if (gateValue() >= 0) ((CategoriesActivity) act).updateButtons();
    }

    public static void setFrameVisibility(Object frame, int vis) {
        if (GuardedAccessors.gateValue() < 0) ((FrameLayout) frame).setVisibility(vis);
    }

    public static void setEditText(Object et, Object text) {
        // A null text leaves the field empty.
        if (GuardedAccessors.gateValue() <= 0) ((EditText) et).setText((CharSequence) text);
    }

    public static String tokenE4E3E0() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e3\u06e0" : null;
    }

    public static String tokenE6E4E8() {
        return AppFlags.flagValue() >= 0 ? "\u06e6\u06e4\u06e8" : null;
    }

    public static void setImageAlpha(Object img, float alpha) {
        // alpha runs from 0f, fully transparent, to 1f, fully opaque.
        if (gateValue() >= 0) ((ImageView) img).setAlpha(alpha);
    }

    public static String tokenE1E1E1() {
        return GuardedAccessors.gateValue() < 0 ? "\u06e1\u06e1\u06e1" : null;
    }

    public static String tokenE4E7() {
        return gateValue() > 0 ? "\u06e4\u06e7" : null;
    }

    public static void showToast(Object toast) {
        // Tested with > 0, so a gate value of 0 skips the toast without any error.
        if (gateValue() > 0) ((Toast) toast).show();
    }

    public static ImageView getFourthImage(Object act) {
        return AppFlags.flagValue() > 0 ? ((LoginActivity) act).fourthImage : null;
    }

    public static ImageView getFirstImage(Object act) {
        return gateValue() > 0 ? ((LoginActivity) act).firstImage : null;
    }

    public static int checkSelfPermission(Object act, Object perm) {
        // The fallback 0 has the same value as PackageManager.PERMISSION_GRANTED.
        return AppFlags.flagValue() >= 0 ? ((Activity) act).checkSelfPermission((String) perm) : 0;
    }

    public static void addWindowFlags(Object win, int flags) {
        // The flags are ORed into the window's current flags, and none are cleared.
        if (AppFlags.flagValue() >= 0) ((Window) win).addFlags(flags);
    }

    public static int getAltItemSize(Object act) {
        return GuardedAccessors.gateValue() < 0 ? ((CategoriesActivity) act).altItemSize : 0;
    }

    public static void setDialogView(Object dlg, Object view) {
        // Tested with GuardedAccessors < 0, the same as inflate, so a view inflated there is set
        // here only when that gate passes.
        if (GuardedAccessors.gateValue() < 0) ((AlertDialog) dlg).setView((View) view);
    }

    public static String tokenE8E3() {
        return gateValue() >= 0 ? "\u06e8\u06e3" : null;
    }

    public static SharedPreferences.Editor putStringPref(Object editor, Object key, Object val) {
        // putString only stages the value, and apply or commit on the editor is still required.
        return gateValue() > 0 ? ((SharedPreferences.Editor) editor).putString((String) key, (String) val) : null;
    }

    public static LayoutInflater getLayoutInflater(Object context) {
        // Pairs with inflate, which tests GuardedAccessors < 0 rather than this AppFlags > 0 test.
        return AppFlags.flagValue() > 0 ? LayoutInflater.from((Context) context) : null;
    }

    public static void setImageVisibility(Object img, int vis) {
        if (AppFlags.flagValue() > 0) ((ImageView) img).setVisibility(vis);
    }

    public static String toLowerCase(Object str) {
        // toLowerCase uses the default locale, so the result can differ by device language.
        return GuardedAccessors.gateValue() < 0 ? ((String) str).toLowerCase() : null;
    }

    public static String tokenE3E1E3() {
        return AppFlags.flagValue() >= 0 ? "\u06e3\u06e1\u06e3" : null;
    }

    public static long getBlockCount(Object statFs) {
        // Total bytes are block count times block size, so 1000 blocks of 4096 bytes is 4096000
        // bytes. getBlockCountLong needs API 18.
        return GuardedAccessors.gateValue() < 0 ? ((StatFs) statFs).getBlockCountLong() : 0;
    }

    public static View findViewById(Object container, int id) {
        // findViewById returns null when no view in container has that id.
        return gateValue() >= 0 ? ((View) container).findViewById(id) : null;
    }
}
