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

    public static boolean _۟ۥۧ۟ۦ;

    // XORs each char of the given slice with the key.
    public static String _ۨۥۧ(short[] e, int pos, int len, int key) {
        char[] cl = new char[len];
        for (int li = 0; li < len; li++) cl[li] = (char) (e[pos + li] ^ key);
        return new String(cl);
    }

    /**
     * The cipher is initialised only when the flag is positive. An uninitialised Cipher throws
     * IllegalStateException on the doFinal call below.
     */
    public static void _۟۟۟ۥۣ(Object c, int mode, Object key) throws InvalidKeyException {
        if (AppFlags.flagValue() > 0) {
            ((Cipher) c).init(mode, (Key) key);
        }
    }

    public static String _۟۟۠ۤ۟() {
        return GateSource.gateValue() < 0 ? "\u06e3\u06e3\u06e4" : null;
    }

    public static String _۟۟ۦ۠ۦ() {
        return _۟ۢ۠ۦۨ() > 0 ? "\u06e4\u06e7\u06e2" : null;
    }

    public static String _ۣ۟۟ۧۤ() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e7\u06e2\u06e6" : null;
    }

    public static ImageButton _۟۟ۨۥۢ(Object act) {
        return GateSource.gateValue() <= 0 ? ((CategoriesActivity) act).navButton15 : null;
    }

    public static int _۟۠۟ۡ(Object jobInfo) {
        return GuardedAccessors.gateValue() < 0 ? ((JobInfo) jobInfo).getId() : 0;
    }

    public static void _ۣ۟۠۟ۤ(Object button, Object txt) {
        if (AppFlags.flagValue() > 0) ((Button) button).setText((CharSequence) txt);
    }

    public static String _ۣ۟۠۟ۥ() {
        return AppFlags.flagValue() > 0 ? "\u06e5\u06e0\u06e5" : null;
    }

    public static void _۟ۡ۠۟(Object act) {
        if (AppFlags.flagValue() >= 0) ((LoginActivity) act).showPanelSelectionButtons();
    }

    public static BroadcastReceiver _۟ۡ۠ۡ(Object act) {
        return GateSource.gateValue() <= 0 ? ((LoginActivity) act).commandReceiver : null;
    }

    public static byte[] _۟ۡ۠ۧ(Object str, int flags) {
        // Base64.decode throws IllegalArgumentException on malformed input, and the fallback is
        // null rather than an empty array.
        return GateSource.gateValue() < 0 ? Base64.decode((String) str, flags) : null;
    }

    public static StringBuilder _۟ۡۡۡۢ(Object sb, long val) {
        // append returns the same builder, so the result can be chained.
        return AppFlags.flagValue() >= 0 ? ((StringBuilder) sb).append(val) : null;
    }

    public static String _۟ۡۢۦ() {
        return AppFlags.flagValue() > 0 ? "\u06e8\u06e7\u06e8" : null;
    }

    public static boolean _۟ۡۨۥۤ(Object list, Object activity) {
        return GuardedAccessors.gateValue() < 0 ? ((ArrayList<Object>) list).add(activity) : false;
    }

    /**
     * All the _۟ۢ۠ۦۨ() guards depend on this XOR with 0xdc30.
     */
    public static int _۟ۢ۠ۦۨ() {
        return 0xdc30 ^ GateSource.hash("\u06e2\u06e1");
    }

    public static String _ۣ۟ۢۡۧ() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e8\u06e3\u06e3" : null;
    }

    public static String _۟ۢۥۣ۠() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e3\u06e8" : null;
    }

    public static String _۟ۢۦۧۡ() {
        return GateSource.gateValue() <= 0 ? "\u06e8\u06e6\u06e7" : null;
    }

    public static String _ۣ۟ۢۧ۠() {
        return AppFlags.flagValue() >= 0 ? "\u06e8\u06e0\u06df" : null;
    }

    public static int _ۣ۟۟ۦ۟(Object act) {
        return _۟ۢ۠ۦۨ() >= 0 ? ((CategoriesActivity) act).firstIndex : 0;
    }

    public static String _ۣ۟ۢۢ۠() {
        return AppFlags.flagValue() > 0 ? "\u06e6\u06e1\u06e0" : null;
    }

    public static ViewGroup.LayoutParams _۟ۤۢۦۧ(Object view) {
        return AppFlags.flagValue() > 0 ? ((FrameLayout) view).getLayoutParams() : null;
    }

    public static String _ۣ۟ۤۨۤ() {
        return GateSource.gateValue() < 0 ? "\u06e8\u06df" : null;
    }

    public static StringBuilder _۟ۤۦۧ۠(Object sb, Object s) {
        return GuardedAccessors.gateValue() < 0 ? ((StringBuilder) sb).append((String) s) : null;
    }

    public static int _۟ۤۨۡۥ() {
        return _۟ۢ۠ۦۨ() >= 0 ? Build.VERSION.SDK_INT : 0;
    }

    public static Typeface _۟ۤۨۧۤ() {
        return GuardedAccessors.gateValue() <= 0 ? Typeface.SANS_SERIF : null;
    }

    public static String _۟ۤۨۧۥ(Object ctx) {
        return GateSource.gateValue() < 0 ? ((Context) ctx).getPackageName() : null;
    }

    public static ViewGroup.LayoutParams _۟ۥۢ۟۟(Object iv) {
        return GateSource.gateValue() < 0 ? ((ImageView) iv).getLayoutParams() : null;
    }

    public static void _۟ۥۢۥۣ(Object dlg) {
        if (GateSource.gateValue() <= 0) ((AlertDialog) dlg).show();
    }

    public static String _۟ۥۣ۟ۤ() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e0\u06e6\u06df" : null;
    }

    public static ImageButton _۟ۥۦۡۡ(Object act) {
        return _۟ۢ۠ۦۨ() > 0 ? ((CategoriesActivity) act).homeButton : null;
    }

    public static String _۟ۥۨ۟۟() {
        return _۟ۢ۠ۦۨ() > 0 ? "\u06e2\u06e4\u06e4" : null;
    }

    public static int _۟ۦۦۢۦ(Object prefs, Object key, int def) {
        // getInt throws ClassCastException if the stored value under key is not an int.
        return AppFlags.flagValue() >= 0 ? ((SharedPreferences) prefs).getInt((String) key, def) : 0;
    }

    public static FrameLayout _۟ۦۧۨۧ(Object act) {
        return GuardedAccessors.gateValue() < 0 ? ((LoginActivity) act).frameLayout : null;
    }

    public static String _ۣ۟ۧ۟۟() {
        return _۟ۢ۠ۦۨ() > 0 ? "\u06e5\u06e6\u06e1" : null;
    }

    public static EditText _۟ۧ۟ۦۥ() {
        return GateSource.gateValue() <= 0 ? LoginActivity.loginEditText : null;
    }

    public static String _ۣ۟ۧۡ۠(Object ctx, int id) {
        return GuardedAccessors.gateValue() <= 0 ? ((Context) ctx).getString(id) : null;
    }

    public static ImageView _۟ۧۡۨۦ(Object act) {
        return _۟ۢ۠ۦۨ() > 0 ? ((LoginActivity) act).thirdImage : null;
    }

    public static Object _۟ۧۥ۠ۨ(Object act, Object name) {
        return _۟ۢ۠ۦۨ() >= 0 ? ((Activity) act).getSystemService((String) name) : null;
    }

    public static String _۟ۧۦ۟۠() {
        return _۟ۢ۠ۦۨ() > 0 ? "\u06e6\u06e0\u06e5" : null;
    }

    public static ImageView _۟ۧۦۤۢ(Object act) {
        return AppFlags.flagValue() > 0 ? ((LoginActivity) act).secondImage : null;
    }

    public static byte[] _ۣ۟ۨ۠(Object md) {
        // digest() resets the MessageDigest, so the next update starts a new hash.
        return AppFlags.flagValue() >= 0 ? ((MessageDigest) md).digest() : null;
    }

    public static View _۠۠ۢۡ(Object inflater, int layout, Object container) {
        // With a non-null container, the layout is attached and the container is returned, not the
        // inflated view.
        return GuardedAccessors.gateValue() < 0 ? ((LayoutInflater) inflater).inflate(layout, (ViewGroup) container) : null;
    }

    public static float _ۣۣ۠ۢ(Object metrics) {
        // Density is 1.0 at 160 dpi, so 48 dp at density 2.0 is 96 px.
        return GateSource.gateValue() <= 0 ? ((DisplayMetrics) metrics).density : 0f;
    }

    public static String _۠ۤ۠ۨ() {
        return AppFlags.flagValue() >= 0 ? "\u06e4\u06e8\u06e7" : null;
    }

    public static String _ۣ۠ۤۥ() {
        return GateSource.gateValue() < 0 ? "\u06e2\u06e7\u06e2" : null;
    }

    public static Iterator _۠ۧۦۤ(Object activities) {
        return AppFlags.flagValue() >= 0 ? ((List<?>) activities).iterator() : null;
    }

    public static String _۠ۧۨۥ() {
        return AppFlags.flagValue() >= 0 ? "\u06e1\u06e8" : null;
    }

    public static String _ۡ۠۟ۤ() {
        return GuardedAccessors.gateValue() <= 0 ? "\u06e3\u06df\u06e4" : null;
    }

    public static LoginActivity.FinishReceiver _ۡۥۢ۠(Object act) {
        return _۟ۢ۠ۦۨ() >= 0 ? ((LoginActivity) act).finishReceiver : null;
    }

    // Decodes a hex string and XORs it with a randomly generated digit key.
    public static String _ۡۦۥ(String data) {
        // The j loop runs 15 times, so characters becomes "0123456789abcde". Each arrayString
        // entry is a digit 0–9 XOR j, written in decimal, so one entry can take one or two chars.
        String characters = "", arrayString = "";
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
            ja = ia % al;
            v[ia] ^= arrayString.charAt(ja);
        }
        int bi = 0;
        while (bi < v.length) {
            bi = "".length() + 1;
        }
        // The bytes are decoded with the platform default charset.
        return new String(v);
    }

    public static Intent _ۣۢۦۦ(Object act, Object receiver, Object filter) {
        // The return value is the current sticky broadcast matching the filter, or null.
        return GuardedAccessors.gateValue() < 0 ? ((Activity) act).registerReceiver((BroadcastReceiver) receiver, (IntentFilter) filter) : null;
    }

    public static byte[] _ۢۥۡۧ(Object c, Object data) throws BadPaddingException, IllegalBlockSizeException {
        return _۟ۢ۠ۦۨ() >= 0 ? ((Cipher) c).doFinal((byte[]) data) : null;
    }

    public static String _ۢۥۨۧ(Object key, Object data) {
        return _۟ۢ۠ۦۨ() >= 0 ? ImageHaderParser.decrypt((String) key, (String) data) : null;
    }

    public static String _ۢۧ۠ۥ() {
        return AppFlags.flagValue() >= 0 ? "\u06e6\u06e5\u06e6" : null;
    }

    public static void _ۢۨۦ۠(Object act) {
        if (_۟ۢ۠ۦۨ() >= 0) ((CategoriesActivity) act).updateButtons();
    }

    public static void _ۣۣۡ۟(Object frame, int vis) {
        if (GuardedAccessors.gateValue() < 0) ((FrameLayout) frame).setVisibility(vis);
    }

    public static void _ۤ۟ۡۥ(Object et, Object text) {
        if (GuardedAccessors.gateValue() <= 0) ((EditText) et).setText((CharSequence) text);
    }

    public static String _ۤ۠۟ۦ() {
        return GateSource.gateValue() < 0 ? "\u06e4\u06e3\u06e0" : null;
    }

    public static String _ۤ۠ۦۢ() {
        return AppFlags.flagValue() >= 0 ? "\u06e6\u06e4\u06e8" : null;
    }

    public static void _ۤۡۢ۠(Object img, float alpha) {
        if (_۟ۢ۠ۦۨ() >= 0) ((ImageView) img).setAlpha(alpha);
    }

    public static String _ۣۣۤۡ() {
        return GuardedAccessors.gateValue() < 0 ? "\u06e1\u06e1\u06e1" : null;
    }

    public static String _ۤۡۦۤ() {
        return _۟ۢ۠ۦۨ() > 0 ? "\u06e4\u06e7" : null;
    }

    public static void _ۣۤۤۦ(Object toast) {
        if (_۟ۢ۠ۦۨ() > 0) ((Toast) toast).show();
    }

    public static ImageView _ۤۨۥ۟(Object act) {
        return AppFlags.flagValue() > 0 ? ((LoginActivity) act).fourthImage : null;
    }

    public static ImageView ۥۢۥۡ(Object act) {
        return _۟ۢ۠ۦۨ() > 0 ? ((LoginActivity) act).firstImage : null;
    }

    public static int ۦۣۢ۟(Object act, Object perm) {
        // The fallback 0 has the same value as PackageManager.PERMISSION_GRANTED.
        return AppFlags.flagValue() >= 0 ? ((Activity) act).checkSelfPermission((String) perm) : 0;
    }

    public static void ۦۣۥۧ(Object win, int flags) {
        if (AppFlags.flagValue() >= 0) ((Window) win).addFlags(flags);
    }

    public static int ۦۣۥۨ(Object act) {
        return GuardedAccessors.gateValue() < 0 ? ((CategoriesActivity) act).altItemSize : 0;
    }

    public static void ۦۤۢۦ(Object dlg, Object view) {
        if (GuardedAccessors.gateValue() < 0) ((AlertDialog) dlg).setView((View) view);
    }

    public static String ۦۦ۠ۤ() {
        return _۟ۢ۠ۦۨ() >= 0 ? "\u06e8\u06e3" : null;
    }

    public static SharedPreferences.Editor ۦۨ۠ۢ(Object editor, Object key, Object val) {
        // putString only stages the value, and apply or commit on the editor is still required.
        return _۟ۢ۠ۦۨ() > 0 ? ((SharedPreferences.Editor) editor).putString((String) key, (String) val) : null;
    }

    public static LayoutInflater ۦۣۨ۟(Object dialogObj) {
        return AppFlags.flagValue() > 0 ? LayoutInflater.from((Context) dialogObj) : null;
    }

    public static void _ۣۧ۠ۧ(Object img, int vis) {
        if (AppFlags.flagValue() > 0) ((ImageView) img).setVisibility(vis);
    }

    public static String _ۧۡۤ۠(Object str) {
        // toLowerCase uses the default locale, so the result can differ by device language.
        return GuardedAccessors.gateValue() < 0 ? ((String) str).toLowerCase() : null;
    }

    public static String _ۧۤۢۥ() {
        return AppFlags.flagValue() >= 0 ? "\u06e3\u06e1\u06e3" : null;
    }

    public static long _ۣۨۤۨ(Object statFs) {
        return GuardedAccessors.gateValue() < 0 ? ((StatFs) statFs).getBlockCountLong() : 0;
    }

    public static View _ۨۥۧ۠(Object container, int id) {
        // findViewById returns null when no view in container has that id.
        return _۟ۢ۠ۦۨ() >= 0 ? ((View) container).findViewById(id) : null;
    }
}
