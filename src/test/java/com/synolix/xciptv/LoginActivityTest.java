/*
 * Robolectric tests that start LoginActivity through its full lifecycle and check the login screen
 * from outside. They cover the view helpers, the switch between the two login types, panel choice,
 * refusal of empty fields, handing a trimmed login to CategoriesActivity, reloading saved values
 * and closing on a finish broadcast. The input fields are static on LoginActivity, so each test
 * reads them from whichever instance started last.
 */
package com.synolix.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Drives a new instance through setup(), which creates, starts, resumes and shows it, so its
     * layout, listeners and receivers exist before any assertion.
     */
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
        assertSame(a.findViewById(R.id.loginButton), GuardedAccessors.getLoginButton(a));
        assertSame(a.findViewById(R.id.adContainer), ActivityAccessors.getAdContainer(a));
        assertSame(a.findViewById(R.id.loginFrame), GuardedAccessors.getLoginFrame(a));
        assertSame(a.findViewById(R.id.frameLayout), GuardedHelpers.getFrameLayout(a));
        assertSame(a.findViewById(R.id.loginImage), GuardedAccessors.getLoginImage(a));
        assertSame(a.findViewById(R.id.loginTextView), GuardedAccessors.getLoginTextView(a));
        assertSame(a.findViewById(R.id.firstImage), GuardedHelpers.getFirstImage(a));
        assertSame(a.findViewById(R.id.secondImage), GuardedHelpers.getSecondImage(a));
        assertSame(a.findViewById(R.id.thirdImage), GuardedHelpers.getThirdImage(a));
        assertSame(a.findViewById(R.id.fourthImage), GuardedHelpers.getFourthImage(a));
        // These helpers take no activity, yet the test expects the views of the instance started
        // just above, so they must follow the latest screen.
        assertSame(a.findViewById(R.id.actionButton), ActivityAccessors.getActionButton());
        assertSame(a.findViewById(R.id.actionButton), GuardedAccessors.getActionButton());
        assertSame(a.findViewById(R.id.loginEditText), GuardedHelpers.getLoginEditText());
        assertSame(a.findViewById(R.id.inputEditText), GuardedAccessors.getInputEditText());
        assertSame(a.findViewById(R.id.secondInputEditText), GuardedAccessors.getSecondInputEditText());
        assertSame(a, ActivityAccessors.getLoginContext(a));
        assertSame(a.getSharedPreferences(LoginActivity.PREFS_NAME, Context.MODE_PRIVATE), GuardedAccessors.getLoginPreferences(a));
        assertNotNull(ActivityAccessors.getLoginSettings(a));
        assertNotNull(ActivityAccessors.getLoginPrefsHelper(a));
        assertEquals(a.getResources().getDisplayMetrics().densityDpi, GuardedAccessors.getDensity(a));
        // One receiver object serves both the finish action and commands, so the helpers must
        // return the same instance.
        assertSame(GuardedHelpers.getLoginFinishReceiver(a), GuardedHelpers.getCommandReceiver(a));
    }

    @Test
    public void actionButtonSwitchesTheLoginTypeAndItIsKept() {
        start();
        // The first login type shows only loginEditText; the action button swaps to the two-field
        // type.
        assertEquals(View.VISIBLE, LoginActivity.loginEditText.getVisibility());
        assertEquals(View.GONE, LoginActivity.inputEditText.getVisibility());
        ActivityAccessors.getActionButton().performClick();
        assertEquals(View.GONE, LoginActivity.loginEditText.getVisibility());
        assertEquals(View.VISIBLE, LoginActivity.inputEditText.getVisibility());
        assertEquals(View.VISIBLE, LoginActivity.secondInputEditText.getVisibility());
        // A second instance still shows inputEditText, which proves the chosen type outlives the
        // first activity.
        start();
        assertEquals(View.VISIBLE, LoginActivity.inputEditText.getVisibility());
    }

    @Test
    public void choosingAPanelSetsItsName() {
        LoginActivity a = start();
        assertEquals(View.VISIBLE, GuardedHelpers.getFirstImage(a).getVisibility());
        GuardedHelpers.getThirdImage(a).performClick();
        assertEquals("Panel 3", GuardedAccessors.getPanelName(a));
        // The chosen panel stays at full alpha while the others are dimmed below 1.
        assertEquals(1f, a.thirdImage.getAlpha(), 0f);
        assertTrue(a.firstImage.getAlpha() < 1f);
    }

    @Test
    public void emptyRequiredFieldIsRefusedWithAMessage() {
        LoginActivity a = start();
        // No field is filled yet, so the click is refused with the login_required message.
        a.loginButton.performClick();
        assertEquals(a.getString(R.string.login_required), a.loginTextView.getText().toString());
        ActivityAccessors.getActionButton().performClick();
        LoginActivity.inputEditText.setText("user");
        // The message is cleared first, so the second check sees a new refusal, not the text left
        // from the first one. Only the first of the two fields is filled here.
        a.loginTextView.setText("");
        a.loginButton.performClick();
        assertEquals(a.getString(R.string.login_required), a.loginTextView.getText().toString());
        // A refused login must neither save KEY_LOGIN nor start another screen.
        assertFalse(ActivityAccessors.containsPref(a.preferences, LoginActivity.KEY_LOGIN));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void completeLoginOpensTheCategoriesScreen() {
        LoginActivity a = start();
        // The padding checks trimming: " 12345 " must arrive as "12345" in EXTRA_LOGIN_VALUE.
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
        // Choosing the second image before logging in makes "Panel 2" part of what gets saved.
        a.secondImage.performClick();
        a.loginButton.performClick();
        LoginActivity again = start();
        assertEquals("user", LoginActivity.inputEditText.getText().toString());
        assertEquals("pass", LoginActivity.secondInputEditText.getText().toString());
        // For this login type the saved login value is the user name, not the password.
        assertEquals("user", GuardedAccessors.getLoginValue(again));
        assertEquals("Panel 2", GuardedAccessors.getPanelName(again));
    }

    @Test
    public void finishBroadcastClosesTheScreen() {
        LoginActivity a = start();
        ActivityAccessors.sendBroadcastIntent(a, new Intent(LoginActivity.ACTION_FINISH));
        // The broadcast is only delivered once the main looper runs its queued work, so
        // isFinishing would still be false without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
