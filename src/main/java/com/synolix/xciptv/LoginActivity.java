/*
 * Collects either a login code or a username and password, lets the user pick one of four panels,
 * and on a valid login saves everything and starts CategoriesActivity with the login value.
 * onCreate binds the views, wires the type switch, the login button and the panel images, and
 * registers a finish receiver. It then fills the fields from preferences and sets which fields
 * show and which panel is highlighted. LoginSettings holds the login type, and PrefsHelper stores
 * every value in the file that CategoriesActivity also uses.
 */
package com.synolix.xciptv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;

import core.common.base.prefs.PrefsHelper;
import core.common.base.settings.LoginSettings;

/**
 * The login screen, the app's launcher: a login code or an account, a panel, then the categories
 * screen.
 */
public class LoginActivity extends Activity {

    /**
     * Name of the preferences file shared with CategoriesActivity, which saves its page index
     * there too.
     */
    public static final String PREFS_NAME = "login";
    /**
     * Broadcast action that makes FinishReceiver close this screen.
     */
    public static final String ACTION_FINISH = "com.synolix.xciptv.action.FINISH_LOGIN";
    static final String KEY_CODE = "code";
    static final String KEY_USERNAME = "username";
    static final String KEY_PASSWORD = "password";
    /**
     * KEY_LOGIN holds the trimmed value that is passed to the categories screen, while KEY_CODE
     * and KEY_USERNAME hold the field text as typed.
     */
    static final String KEY_LOGIN = "login";
    static final String KEY_PANEL = "panel";

    /**
     * These fields are static, so they point at the views of the most recently created instance;
     * tests reach loginEditText through the class.
     */
    public static Button actionButton;
    public static EditText loginEditText;
    public static EditText inputEditText;
    public static EditText secondInputEditText;

    public TextView titleText;
    public TextView subtitleText;
    public TextView loginTextView;
    public ImageView logoView;
    public ImageView loginImage;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    public Button loginButton;
    public FrameLayout adContainer;
    public FrameLayout loginFrame;
    public FrameLayout frameLayout;
    public Context context;
    public SharedPreferences preferences;
    public PrefsHelper prefsHelper;
    public LoginSettings loginSettings;
    /**
     * Screen density in dpi, read once in onCreate.
     */
    public int density;
    public String loginValue;
    /**
     * Content description of the chosen panel image, or the empty string when no panel was saved.
     */
    public String panelName;
    public FinishReceiver finishReceiver;
    public BroadcastReceiver commandReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccessors.setContentViewId(this, R.layout.activity_login);
        context = this;
        preferences = GuardedAccessors.getSharedPreferences(this, PREFS_NAME, MODE_PRIVATE);
        prefsHelper = new PrefsHelper(preferences);
        loginSettings = new LoginSettings(prefsHelper);
        density = GuardedAccessors.getDisplayMetrics(getResources()).densityDpi;

        actionButton = find(R.id.actionButton);
        loginEditText = find(R.id.loginEditText);
        inputEditText = find(R.id.inputEditText);
        secondInputEditText = find(R.id.secondInputEditText);
        titleText = find(R.id.titleText);
        subtitleText = find(R.id.subtitleText);
        loginTextView = find(R.id.loginTextView);
        logoView = find(R.id.logoView);
        loginImage = find(R.id.loginImage);
        firstImage = find(R.id.firstImage);
        secondImage = find(R.id.secondImage);
        thirdImage = find(R.id.thirdImage);
        fourthImage = find(R.id.fourthImage);
        loginButton = find(R.id.loginButton);
        adContainer = find(R.id.adContainer);
        loginFrame = find(R.id.loginFrame);
        frameLayout = find(R.id.frameLayout);

        // The action button flips the login type, and the login button validates the input and
        // then saves it.
        GuardedAccessors.setClickListener(actionButton, (View.OnClickListener) v -> switchLoginType());
        GuardedAccessors.setClickListener(loginButton, (View.OnClickListener) v -> login());
        for (ImageView panel : panels()) {
            panel.setOnClickListener(v -> {
                // A panel is identified by its content description, which is the value saved and
                // compared later.
                panelName = v.getContentDescription().toString();
                // Redraws immediately so that the new choice is highlighted.
                GuardedHelpers.runShowPanelSelectionButtons(this);
            });
        }

        finishReceiver = new FinishReceiver();
        // Both receiver fields hold the same object.
        commandReceiver = finishReceiver;
        GuardedHelpers.registerReceiver(this, commandReceiver, new IntentFilter(ACTION_FINISH));

        // Saved values load first so that the visibility and highlight steps use the stored type
        // and panel.
        GuardedAccessors.runLoadSavedLogin(this);
        ActivityAccessors.runLoginTypeVisibility(this);
        GuardedHelpers.runShowPanelSelectionButtons(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        return (T) GuardedHelpers.findViewById(ActivityAccessors.getDecorView(getWindow()), id);
    }

    private ImageView[] panels() {
        return new ImageView[] {firstImage, secondImage, thirdImage, fourthImage};
    }

    private boolean isCodeLogin() {
        // Reads the type from preferences on every call, so a switch takes effect at once with no
        // cached copy to update.
        return loginSettings.getLoginType() == LoginSettings.TYPE_CODE;
    }

    // Shows the input fields of the current login type and hides the others.
    public void applyLoginTypeVisibility() {
        boolean code = isCodeLogin();
        GuardedAccessors.setTextVisibility(loginEditText, code ? View.VISIBLE : View.GONE);
        // The username and password fields always share one visibility, the opposite of the code
        // field's.
        GuardedAccessors.setTextVisibility(inputEditText, code ? View.GONE : View.VISIBLE);
        GuardedAccessors.setTextVisibility(secondInputEditText, code ? View.GONE : View.VISIBLE);
    }

    private void switchLoginType() {
        // Any stored value other than TYPE_CODE counts as account mode, so this always flips
        // between the two types and saves the new one before redrawing.
        loginSettings.setLoginType(isCodeLogin() ? LoginSettings.TYPE_ACCOUNT : LoginSettings.TYPE_CODE);
        ActivityAccessors.runLoginTypeVisibility(this);
    }

    // Puts the saved login into the fields; with nothing saved they stay empty.
    public void loadSavedLogin() {
        // An absent key reads as the empty string, so the fields never receive null.
        GuardedHelpers.setEditText(loginEditText, prefsHelper.getString(KEY_CODE));
        GuardedHelpers.setEditText(inputEditText, prefsHelper.getString(KEY_USERNAME));
        GuardedHelpers.setEditText(secondInputEditText, prefsHelper.getString(KEY_PASSWORD));
        loginValue = prefsHelper.getString(KEY_LOGIN);
        panelName = prefsHelper.getString(KEY_PANEL);
    }

    // Shows the panel choices; the chosen one stands out.
    public void showPanelSelectionButtons() {
        for (ImageView panel : panels()) {
            GuardedHelpers.setImageVisibility(panel, View.VISIBLE);
            boolean chosen = GuardedAccessors.stringsEqual(panel.getContentDescription().toString(), panelName);
            // The chosen panel is drawn at full opacity and every other panel at 0.4.
            GuardedHelpers.setImageAlpha(panel, chosen ? 1f : 0.4f);
        }
    }

    // Refuses an empty required field; otherwise saves the login and opens the categories screen.
    private void login() {
        boolean code = isCodeLogin();
        // Uses the code field in code mode and the username field otherwise, trimmed; for example,
        // "  777 " becomes "777".
        String value = (code ? loginEditText : inputEditText).getText().toString().trim();
        // The password is not trimmed, and it is checked only in account mode.
        String password = secondInputEditText.getText().toString();
        // Code mode needs only a non-blank code, while account mode needs a non-blank username and
        // a non-empty password.
        if (value.isEmpty() || (!code && password.isEmpty())) {
            GuardedAccessors.setTextResource(loginTextView, R.string.login_required);
            return;
        }
        loginValue = value;
        // All three fields are saved in either mode, untrimmed, so after a type switch the other
        // mode still shows its last input.
        prefsHelper.putString(KEY_CODE, loginEditText.getText().toString());
        prefsHelper.putString(KEY_USERNAME, inputEditText.getText().toString());
        prefsHelper.putString(KEY_PASSWORD, password);
        prefsHelper.putString(KEY_LOGIN, loginValue);
        prefsHelper.putString(KEY_PANEL, panelName);
        Intent intent = new Intent(this, CategoriesActivity.class);
        intent.putExtra(CategoriesActivity.EXTRA_LOGIN_VALUE, loginValue);
        // This screen is not finished here; it closes only when its finish broadcast arrives.
        ActivityAccessors.startActivityFromContext(this, intent);
    }

    // Finishes the login screen when its broadcast arrives.
    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
