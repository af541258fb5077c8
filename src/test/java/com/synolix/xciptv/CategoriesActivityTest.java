/*
 * Drives the categories screen the way a user reaches it: open the login screen, type a code,
 * press login, and start CategoriesActivity with the intent the login screen sent. The tests then
 * check, through the accessor helpers, that the fields hold the bound views and computed sizes.
 * They also check that clicking a nav button moves the selection and persists it, that the message
 * dialog shows, and that the finish broadcast closes the screen.
 */
package com.synolix.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    /**
     * A fresh test has no saved login type, so the default code mode applies and typing only a
     * code passes validation.
     */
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
        // The typed code arrives in rawValue through the intent extra.
        assertEquals("777", ActivityAccessors.getRawValue(a));
        assertSame(a.findViewById(R.id.homeButton), GuardedHelpers.getHomeButton(a));
        assertSame(a.findViewById(R.id.backButton), GuardedAccessors.getBackButton(a));
        assertSame(a.findViewById(R.id.backButton3), GuardedAccessors.getBackButton3(a));
        assertSame(a.findViewById(R.id.searchButton), GuardedAccessors.getSearchButton(a));
        assertSame(a.findViewById(R.id.settingsButton), ActivityAccessors.getSettingsButton(a));
        assertSame(a.findViewById(R.id.helpButton), ActivityAccessors.getHelpButton(a));
        assertSame(a.findViewById(R.id.notificationButton), ActivityAccessors.getNotificationButton(a));
        assertSame(a.findViewById(R.id.catchupButton), ActivityAccessors.getCatchupButton(a));
        assertSame(a.findViewById(R.id.channelListButton), GuardedAccessors.getChannelListButton(a));
        assertSame(a.findViewById(R.id.epgButton), GuardedAccessors.getEpgButton(a));
        assertSame(a.findViewById(R.id.epgButton2), GuardedAccessors.getEpgButton2(a));
        assertSame(a.findViewById(R.id.navButton4), ActivityAccessors.getNavButton4(a));
        assertSame(a.findViewById(R.id.navButton15), GuardedHelpers.getNavButton15(a));
        assertSame(a.findViewById(R.id.expiryText), ActivityAccessors.getExpiryText(a));
        assertSame(a.findViewById(R.id.adContainer2), ActivityAccessors.getAdContainer2(a));
        assertSame(a.findViewById(R.id.adPlaceholderView), GuardedAccessors.getAdPlaceholderView(a));
        DisplayMetrics metrics = a.getResources().getDisplayMetrics();
        // The divisor 13 is the number of nav buttons, so this repeats the integer division done
        // in onCreate.
        assertEquals(metrics.widthPixels / 13, GuardedAccessors.getGridItemSize(a));
        assertEquals(metrics.heightPixels / 13, GuardedHelpers.getAltItemSize(a));
        // Both screens open the preferences file by the same name, so they get the same object.
        assertSame(a.getSharedPreferences(LoginActivity.PREFS_NAME, Context.MODE_PRIVATE), GuardedAccessors.getCategoriesPrefs(a));
        assertNotNull(GuardedAccessors.getCategoriesPrefsEditor(a));
        assertNotNull(GuardedAccessors.getDataSource(a));
        assertNotNull(GuardedAccessors.getAccount(a));
        // The two receiver fields hold one object.
        assertSame(GuardedAccessors.getCategoriesFinishReceiver(a), ActivityAccessors.getCategoriesReceiver(a));
    }

    @Test
    public void choosingAButtonMovesTheSelection() {
        CategoriesActivity a = openFromLogin();
        // No page has been saved yet in this test, so onCreate selects page 0 and overwrites the
        // static pageIndex.
        assertEquals(0, GuardedAccessors.getPageIndex());
        a.searchButton.performClick();
        // searchButton is fourth in the navButtons array, so its page index is 3.
        assertEquals(3, GuardedAccessors.getPageIndex());
        assertEquals("Search", ActivityAccessors.getCurrentCategoryName());
        assertEquals(3 * a.gridItemSize, ActivityAccessors.getOffset(a));
        // The background resource ids show that updateButtons ran after the click, because only
        // the selected page's button gets nav_selected.
        assertEquals(R.drawable.nav_selected, shadowOf(a.searchButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.nav_normal, shadowOf(a.homeButton.getBackground()).getCreatedFromResId());
        // A second screen opened afterwards reads the saved 3 as its firstIndex, which shows that
        // the choice persists.
        assertEquals(3, GuardedHelpers.getFirstIndex(openFromLogin()));
    }

    @Test
    public void messageDialogShowsItsText() {
        CategoriesActivity a = openFromLogin();
        ActivityAccessors.showMessage(a, "Renew soon");
        // Robolectric keeps track of the latest dialog, so the one just shown can be inspected.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Renew soon", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void finishBroadcastClosesTheScreen() {
        CategoriesActivity a = openFromLogin();
        ActivityAccessors.sendBroadcastIntent(a, new Intent(CategoriesActivity.ACTION_FINISH));
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // test checks that finish ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
