/*
 * Exercises the helper methods group by group against real Android objects from a LoginActivity
 * that Robolectric sets up. Each test calls a helper and then checks the effect through the plain
 * framework API. The groups are window and display metrics, configuration and locale, view
 * properties, dialogs, broadcasts and activity starts, job building, preferences, and text and
 * number parsing. The last group is decryption, where the test encrypts with standard JDK classes
 * and the same key derivation, so a round trip shows the helper uses SHA-256 of the UTF-8 key with
 * AES and PKCS5 padding.
 */
package com.synolix.xciptv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The guarded helpers by purpose, each group with real Android objects: every gate lets its
 * helpers act, whatever their comparison.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardedHelpersTest {

    /**
     * JUnit creates a new test instance for every method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void windowAndDisplay() {
        WindowManager windowManager = ActivityAccessors.getWindowManager(activity);
        Display display = ActivityAccessors.getDefaultDisplay(windowManager);
        DisplayMetrics metrics = new DisplayMetrics();
        ActivityAccessors.getMetricsOf(display, metrics);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, metrics.widthPixels);
        DisplayMetrics real = new DisplayMetrics();
        ActivityAccessors.getRealMetricsOf(display, real);
        // Real metrics can include areas that the plain metrics leave out, so they are equal or
        // taller.
        assertTrue(real.heightPixels >= metrics.heightPixels && metrics.heightPixels > 0);
        assertEquals(metrics.heightPixels, ActivityAccessors.getHeightPixels(metrics));

        assertSame(activity.getWindow().getDecorView(), ActivityAccessors.getDecorView(activity.getWindow()));
        WindowManager.LayoutParams attributes = ActivityAccessors.getWindowAttributes(activity.getWindow());
        attributes.screenBrightness = 0.5f;
        // The attributes are written back before the flag is added, so the brightness must survive
        // the flag change.
        ActivityAccessors.setWindowAttributes(activity.getWindow(), attributes);
        GuardedHelpers.addWindowFlags(activity.getWindow(), WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // The bit test checks this one flag whatever other flags the window already has.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void configuration() {
        Configuration configuration = ActivityAccessors.getConfiguration(activity.getResources());
        assertEquals(configuration.fontScale, ActivityAccessors.getFontScale(configuration), 0f);
        assertTrue(ActivityAccessors.getFontScale(configuration) > 0f);
        DisplayMetrics metrics = GuardedAccessors.getDisplayMetrics(activity.getResources());
        assertEquals(metrics.density, GuardedHelpers.getDensity(metrics), 0f);
        // The expected value is the SDK level that Robolectric emulates for this run.
        assertEquals(35, GuardedHelpers.getSdkInt());
        Locale before = Locale.getDefault();
        ActivityAccessors.setDefaultLocale(Locale.FRANCE);
        assertEquals(Locale.FRANCE, Locale.getDefault());
        // Locale.getDefault is process-wide, so the earlier value is restored to keep it from
        // leaking into other tests.
        Locale.setDefault(before);
    }

    @Test
    public void views() {
        LinearLayout row = new LinearLayout(activity);
        ActivityAccessors.setOrientation(row, LinearLayout.VERTICAL);
        ImageButton button = new ImageButton(activity);
        // Index -1 appends at the end, so the button becomes child 0 of the empty row.
        ActivityAccessors.addViewAt(row, button, -1);
        GuardedAccessors.setElevation(row, 4f);
        assertEquals(LinearLayout.VERTICAL, row.getOrientation());
        assertSame(button, row.getChildAt(0));
        assertEquals(4f, row.getElevation(), 0f);
        // Adding the button to the row gave it layout params, and the helper must return that same
        // object.
        assertSame(button.getLayoutParams(), ActivityAccessors.getLayoutParamsOf(button));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 10);
        ActivityAccessors.setMargins(params, 1, 2, 3, 4);
        ImageView image = new ImageView(activity);
        ActivityAccessors.setImageLayoutParams(image, params);
        GuardedHelpers.setImageVisibility(image, View.INVISIBLE);
        GuardedAccessors.setButtonVisibility(button, View.GONE);
        // Margins go left, top, right, bottom, so topMargin is the second argument, 2.
        assertEquals(2, ((FrameLayout.LayoutParams) GuardedHelpers.getImageLayoutParams(image)).topMargin);
        assertEquals(View.INVISIBLE, image.getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        TextView text = new TextView(activity);
        GuardedAccessors.setTextResource(text, R.string.login);
        ActivityAccessors.setTextSizeIfAllowed(text, 20f);
        assertEquals("Login", text.getText().toString());
        // The expected pixel size is 20 times scaledDensity, so the size is given in scaled
        // pixels.
        assertEquals(20f * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
    }

    @Test
    public void dialogs() {
        AlertDialog dialog = GuardedAccessors.createDialog(new AlertDialog.Builder(activity));
        TextView content = new TextView(activity);
        GuardedHelpers.setDialogView(dialog, content);
        GuardedHelpers.showDialog(dialog);
        // Showing can post work to the main looper, and idling it lets the dialog and its content
        // attach.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow(), ActivityAccessors.getDialogWindow(dialog));
        assertTrue(content.isAttachedToWindow());
    }

    @Test
    public void intentsAndBroadcasts() {
        // A one-element array lets the anonymous receiver write a result back to the test.
        boolean[] ordered = new boolean[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // isOrderedBroadcast describes the broadcast being handled, so it is captured
                // inside onReceive.
                ordered[0] = ActivityAccessors.isOrderedBroadcast(this);
            }
        };
        GuardedHelpers.registerReceiver(activity, receiver, new IntentFilter("test.ACTION"));
        // Sent as an ordered broadcast, so the captured flag must read true.
        activity.sendOrderedBroadcast(new Intent("test.ACTION"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ordered[0]);

        ActivityAccessors.startActivityFromContext(activity, new Intent(activity, CategoriesActivity.class));
        // Robolectric records started activities instead of launching them, so the test reads the
        // recorded intent.
        assertEquals(CategoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("localhost", GuardedAccessors.parseUri("http://localhost/list").getHost());
    }

    @Test
    public void jobs() {
        JobInfo.Builder builder = new JobInfo.Builder(7, new ComponentName(activity, LoginActivity.class));
        // Each setter must return the same builder, which is what allows the calls to chain.
        assertSame(builder, ActivityAccessors.setPeriodicInterval(builder, 60_000));
        assertSame(builder, ActivityAccessors.setRequiredNetworkType(builder, JobInfo.NETWORK_TYPE_UNMETERED));
        assertSame(builder, GuardedAccessors.setRequiresCharging(builder, true));
        JobInfo job = GuardedAccessors.buildJob(builder);
        assertEquals(7, GuardedHelpers.getJobId(job));
        assertTrue(job.isPeriodic() && job.isRequireCharging());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
    }

    @Test
    public void preferences() {
        SharedPreferences prefs = GuardedAccessors.getSharedPreferences(activity, "test", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ActivityAccessors.getPrefsEditor(prefs);
        // Both puts go into one editor and one apply, unlike PrefsHelper, which writes one key at
        // a time.
        GuardedHelpers.putStringPref(editor, "name", "value");
        ActivityAccessors.putIntPref(editor, "count", 3);
        GuardedAccessors.applyPrefs(editor);
        assertEquals("value", GuardedAccessors.getStringPref(prefs, "name", null));
        assertEquals(3, GuardedHelpers.getIntPref(prefs, "count", 0));
        // Removing one key must leave the other in place.
        GuardedAccessors.applyPrefs(ActivityAccessors.removePref(editor, "name"));
        assertFalse(ActivityAccessors.containsPref(prefs, "name"));
        assertTrue(ActivityAccessors.containsPref(prefs, "count"));
    }

    @Test
    public void textAndNumbers() throws Exception {
        StringBuilder builder = new StringBuilder("n");
        ActivityAccessors.appendInt(builder, 4);
        GuardedHelpers.appendLong(builder, 5L);
        GuardedHelpers.appendString(builder, "X");
        // The int, the long and the string are appended after the starting "n" in call order.
        assertEquals("n45X", ActivityAccessors.builderToString(builder));
        assertEquals(42, GuardedAccessors.parseInt("42"));
        // A six-digit color gets full alpha, so #00FF00 parses to 0xFF00FF00.
        assertEquals(0xFF00FF00, ActivityAccessors.parseColor("#00FF00"));
        assertTrue(GuardedAccessors.endsWith("abc", "bc") && GuardedAccessors.contains("abc", "b"));
        assertEquals("abc", GuardedHelpers.toLowerCase("ABC"));
        // é is one char but two bytes in UTF-8.
        assertArrayEquals(new byte[] {(byte) 0xC3, (byte) 0xA9}, ActivityAccessors.getBytesWithCharset("\u00e9", "UTF-8"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // With the zone fixed at UTC, one day after the epoch is 24 * 60 * 60 * 1000 = 86,400,000
        // milliseconds.
        assertEquals(86_400_000L, ActivityAccessors.parseDate(format, "1970-01-02").getTime());
    }

    /**
     * Does the reverse of decrypt: SHA-256 of the UTF-8 key as the AES key, AES/ECB/PKCS5Padding,
     * and Base64 output from the JDK encoder, which Android's decoder also reads with DEFAULT
     * flags.
     */
    private static String encrypt(String key, String text) throws Exception {
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void digestAndCipherDecryptWithTheCallersKey() throws Exception {
        // The non-ASCII text checks that both ends use UTF-8.
        assertEquals("Grüße, list 7", GuardedHelpers.decrypt("secret key", encrypt("secret key", "Grüße, list 7")));
    }

    @Test
    public void wrongKeyFailsAsTheCipherFails() throws Exception {
        String data = encrypt("secret key", "Grüße, list 7");
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> GuardedHelpers.decrypt("other key", data));
        // A different key text gives a different AES key, and here the padding check fails, so the
        // cipher's BadPaddingException comes back as the cause.
        assertTrue(failure.getCause() instanceof BadPaddingException);
    }
}
