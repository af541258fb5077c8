package com.synolix.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin._u6e1u6e7u6e8u6e4;
import com.google.android.gms.auth.api.signin.u6e6u6e0u6e5u6df;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void helpersReachTheShownScreen() {
        LoginActivity a = start();
        assertTrue(ActivityAccessors.getLoginButton(a).isShown());
        assertSame(a.findViewById(R.id.titleText), ActivityAccessors.getLoginTitle(a));
        assertSame(a.findViewById(R.id.subtitleText), ActivityAccessors.getLoginSubtitle(a));
        assertSame(a.findViewById(R.id.logoView), ActivityAccessors.getLogo(a));
        assertSame(a.findViewById(R.id.loginButton), _u6e1u6e7u6e8u6e4._ۢۡۢۧ(a));
        assertSame(a.findViewById(R.id.adContainer), ActivityAccessors.getLoginFrame(a));
        assertSame(a.findViewById(R.id.loginFrame), _u6e1u6e7u6e8u6e4._۟ۢۦ۟ۡ(a));
        assertSame(a.findViewById(R.id.frameLayout), u6e6u6e0u6e5u6df._۟ۦۧۨۧ(a));
        assertSame(a.findViewById(R.id.loginImage), _u6e1u6e7u6e8u6e4._ۣ۟ۧ۟ۡ(a));
        assertSame(a.findViewById(R.id.loginTextView), _u6e1u6e7u6e8u6e4.ۦ۠ۡۡ(a));
        assertSame(a.findViewById(R.id.firstImage), u6e6u6e0u6e5u6df.ۥۢۥۡ(a));
        assertSame(a.findViewById(R.id.secondImage), u6e6u6e0u6e5u6df._۟ۧۦۤۢ(a));
        assertSame(a.findViewById(R.id.thirdImage), u6e6u6e0u6e5u6df._۟ۧۡۨۦ(a));
        assertSame(a.findViewById(R.id.fourthImage), u6e6u6e0u6e5u6df._ۤۨۥ۟(a));
        assertSame(a.findViewById(R.id.actionButton), ActivityAccessors.getActionButton());
        assertSame(a.findViewById(R.id.actionButton), _u6e1u6e7u6e8u6e4.ۥۢۨۤ());
        assertSame(a.findViewById(R.id.loginEditText), u6e6u6e0u6e5u6df._۟ۧ۟ۦۥ());
        assertSame(a.findViewById(R.id.inputEditText), _u6e1u6e7u6e8u6e4._۟ۥۤۤۤ());
        assertSame(a.findViewById(R.id.secondInputEditText), _u6e1u6e7u6e8u6e4._ۤۥۢۤ());
        assertSame(a, ActivityAccessors.getLoginContext(a));
        assertSame(a.getSharedPreferences(LoginActivity.PREFS_NAME, 0), _u6e1u6e7u6e8u6e4.ۥۨۦۥ(a));
        assertNotNull(ActivityAccessors.getLoginSettings(a));
        assertNotNull(ActivityAccessors.getLoginPrefsHelper(a));
        assertEquals(a.getResources().getDisplayMetrics().densityDpi, _u6e1u6e7u6e8u6e4._۟۠ۥۤۦ(a));
        assertSame(u6e6u6e0u6e5u6df._ۡۥۢ۠(a), u6e6u6e0u6e5u6df._۟ۡ۠ۡ(a));
    }

    @Test
    public void actionButtonSwitchesTheLoginTypeAndItIsKept() {
        start();
        assertEquals(View.VISIBLE, LoginActivity.loginEditText.getVisibility());
        assertEquals(View.GONE, LoginActivity.inputEditText.getVisibility());
        ActivityAccessors.getActionButton().performClick();
        assertEquals(View.GONE, LoginActivity.loginEditText.getVisibility());
        assertEquals(View.VISIBLE, LoginActivity.inputEditText.getVisibility());
        assertEquals(View.VISIBLE, LoginActivity.secondInputEditText.getVisibility());
        start();
        assertEquals(View.VISIBLE, LoginActivity.inputEditText.getVisibility());
    }

    @Test
    public void choosingAPanelSetsItsName() {
        LoginActivity a = start();
        assertEquals(View.VISIBLE, u6e6u6e0u6e5u6df.ۥۢۥۡ(a).getVisibility());
        u6e6u6e0u6e5u6df._۟ۧۡۨۦ(a).performClick();
        assertEquals("Panel 3", _u6e1u6e7u6e8u6e4._ۣۡۤ(a));
        assertEquals(1f, a.thirdImage.getAlpha(), 0f);
        assertTrue(a.firstImage.getAlpha() < 1f);
    }

    @Test
    public void emptyRequiredFieldIsRefusedWithAMessage() {
        LoginActivity a = start();
        a.loginButton.performClick();
        assertEquals(a.getString(R.string.login_required), a.loginTextView.getText().toString());
        ActivityAccessors.getActionButton().performClick();
        LoginActivity.inputEditText.setText("user");
        a.loginTextView.setText("");
        a.loginButton.performClick();
        assertEquals(a.getString(R.string.login_required), a.loginTextView.getText().toString());
        assertFalse(ActivityAccessors.containsPref(a.preferences, LoginActivity.KEY_LOGIN));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void completeLoginOpensTheCategoriesScreen() {
        LoginActivity a = start();
        LoginActivity.loginEditText.setText(" 12345 ");
        a.loginButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345", next.getStringExtra(CategoriesActivity.EXTRA_LOGIN_VALUE));
    }

    @Test
    public void savedLoginIsLoadedBackOnTheNextStart() {
        LoginActivity a = start();
        ActivityAccessors.getActionButton().performClick();
        LoginActivity.inputEditText.setText("user");
        LoginActivity.secondInputEditText.setText("pass");
        a.secondImage.performClick();
        a.loginButton.performClick();
        LoginActivity again = start();
        assertEquals("user", LoginActivity.inputEditText.getText().toString());
        assertEquals("pass", LoginActivity.secondInputEditText.getText().toString());
        assertEquals("user", _u6e1u6e7u6e8u6e4._ۣ۟۠ۢۢ(again));
        assertEquals("Panel 2", _u6e1u6e7u6e8u6e4._ۣۡۤ(again));
    }

    @Test
    public void finishBroadcastClosesTheScreen() {
        LoginActivity a = start();
        ActivityAccessors.sendBroadcastIntent(a, new Intent(LoginActivity.ACTION_FINISH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
