package com.synolix.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.auth.api.signin._u6e1u6e7u6e8u6e4;
import com.google.android.gms.auth.api.signin.u6e6u6e0u6e5u6df;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    private static CategoriesActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivity.loginEditText.setText("777");
        login.loginButton.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(CategoriesActivity.class, intent).setup().get();
    }

    @Test
    public void helpersReachTheOpenedScreen() {
        CategoriesActivity a = openFromLogin();
        assertEquals("777", ActivityAccessors.getRawValue(a));
        assertSame(a.findViewById(R.id.homeButton), u6e6u6e0u6e5u6df._۟ۥۦۡۡ(a));
        assertSame(a.findViewById(R.id.backButton), _u6e1u6e7u6e8u6e4._۟ۤ۟۠ۥ(a));
        assertSame(a.findViewById(R.id.backButton3), _u6e1u6e7u6e8u6e4._۟ۥۥۧۥ(a));
        assertSame(a.findViewById(R.id.searchButton), _u6e1u6e7u6e8u6e4._۟ۦۧۥۤ(a));
        assertSame(a.findViewById(R.id.settingsButton), ActivityAccessors.getSettingsButton(a));
        assertSame(a.findViewById(R.id.helpButton), ActivityAccessors.getHelpButton(a));
        assertSame(a.findViewById(R.id.notificationButton), ActivityAccessors.getNotificationButton(a));
        assertSame(a.findViewById(R.id.catchupButton), ActivityAccessors.getCatchupButton(a));
        assertSame(a.findViewById(R.id.channelListButton), _u6e1u6e7u6e8u6e4._ۣ۟ۢۥۨ(a));
        assertSame(a.findViewById(R.id.epgButton), _u6e1u6e7u6e8u6e4.ۥۥۧ۠(a));
        assertSame(a.findViewById(R.id.epgButton2), _u6e1u6e7u6e8u6e4._ۣ۟ۢۧۨ(a));
        assertSame(a.findViewById(R.id.navButton4), ActivityAccessors.getNavButton4(a));
        assertSame(a.findViewById(R.id.navButton15), u6e6u6e0u6e5u6df._۟۟ۨۥۢ(a));
        assertSame(a.findViewById(R.id.expiryText), ActivityAccessors.getExpiryText(a));
        assertSame(a.findViewById(R.id.adContainer2), ActivityAccessors.getAdContainer2(a));
        assertSame(a.findViewById(R.id.adPlaceholderView), _u6e1u6e7u6e8u6e4._ۨۨۨۧ(a));
        DisplayMetrics metrics = a.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels / 13, _u6e1u6e7u6e8u6e4.ۥۨۤ۟(a));
        assertEquals(metrics.heightPixels / 13, u6e6u6e0u6e5u6df.ۦۣۥۨ(a));
        assertSame(a.getSharedPreferences(LoginActivity.PREFS_NAME, 0), _u6e1u6e7u6e8u6e4._۟ۧۤۢۧ(a));
        assertNotNull(_u6e1u6e7u6e8u6e4._ۨۤۦۣ(a));
        assertNotNull(_u6e1u6e7u6e8u6e4._۟ۤۥ۟ۦ(a));
        assertNotNull(_u6e1u6e7u6e8u6e4._۟ۥۣۥۥ(a));
        assertSame(_u6e1u6e7u6e8u6e4._۟۠ۨۢ۠(a), ActivityAccessors.getCategoriesReceiver(a));
    }

    @Test
    public void choosingAButtonMovesTheSelection() {
        CategoriesActivity a = openFromLogin();
        assertEquals(0, _u6e1u6e7u6e8u6e4._۟ۥۦ۟۠());
        a.searchButton.performClick();
        assertEquals(3, _u6e1u6e7u6e8u6e4._۟ۥۦ۟۠());
        assertEquals("Search", ActivityAccessors.getCurrentCategoryName());
        assertEquals(3 * a.gridItemSize, ActivityAccessors.getOffset(a));
        assertEquals(R.drawable.nav_selected, shadowOf(a.searchButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.nav_normal, shadowOf(a.homeButton.getBackground()).getCreatedFromResId());
        assertEquals(3, u6e6u6e0u6e5u6df._ۣ۟۟ۦ۟(openFromLogin()));
    }

    @Test
    public void messageDialogShowsItsText() {
        CategoriesActivity a = openFromLogin();
        ActivityAccessors.showMessage(a, "Renew soon");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Renew soon", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void finishBroadcastClosesTheScreen() {
        CategoriesActivity a = openFromLogin();
        ActivityAccessors.sendBroadcastIntent(a, new Intent(CategoriesActivity.ACTION_FINISH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
