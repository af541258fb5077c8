/*
 * Shows a row of thirteen nav buttons, one of which marks the current page, and remembers that
 * page across launches. onCreate binds the views and works out each button's share of the screen.
 * It wires every button to selectPage with its own index, registers a receiver that finishes the
 * screen on ACTION_FINISH, and selects the page saved in the login preferences file. selectPage
 * sets the static page state, the pixel offset and the saved index before it redraws the
 * backgrounds, so updateButtons always sees the new pageIndex. onDestroy unregisters the receiver
 * that onCreate registered.
 */
package com.synolix.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GuardedAccessors;
import com.google.android.gms.auth.api.signin.GuardedHelpers;

import app.lib.base.account.Account;
import app.lib.base.data.DataSource;

/**
 * The categories screen, opened from the login screen: a row of nav buttons, one page current.
 */
public class CategoriesActivity extends Activity {

    /**
     * Intent extra that holds the login value LoginActivity puts in when it starts this screen;
     * onCreate reads it once into rawValue.
     */
    public static final String EXTRA_LOGIN_VALUE = "login_value";
    /**
     * Broadcast action that makes FinishAlertReceiver close this screen.
     */
    public static final String ACTION_FINISH = "com.synolix.xciptv.action.FINISH_CATEGORIES";
    /**
     * Preference key for the last selected page, kept in the same file as LoginActivity's values.
     */
    static final String KEY_PAGE = "page_index";

    /**
     * Both fields are static, so the current page name and index outlive this instance; every
     * selectPage call overwrites them.
     */
    public static String currentCategoryName;
    public static int pageIndex;

    /**
     * Null when the starting intent carries no login value.
     */
    public String rawValue;
    /**
     * Left position of the current page in pixels, equal to the page index times gridItemSize. For
     * example, page 3 on a 1080-pixel-wide screen gives 3 * (1080 / 13) = 3 * 83 = 249.
     */
    public int offset;
    /**
     * The page index read from preferences in onCreate; it is 0 when no page has been saved.
     */
    public int firstIndex;
    public int gridItemSize;
    public int altItemSize;
    public ImageButton homeButton;
    public ImageButton backButton;
    public ImageButton backButton3;
    public ImageButton searchButton;
    public ImageButton settingsButton;
    public ImageButton helpButton;
    public ImageButton notificationButton;
    public ImageButton catchupButton;
    public ImageButton channelListButton;
    public ImageButton epgButton;
    public ImageButton epgButton2;
    public ImageButton navButton4;
    public ImageButton navButton15;
    public TextView expiryText;
    public FrameLayout adContainer2;
    public ImageView adPlaceholderView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public DataSource dataSource;
    public Account account;
    public BroadcastReceiver broadcastReceiver;
    public FinishAlertReceiver finishReceiver;
    /**
     * A button's position in this array is its page index, the same number that is saved in
     * preferences and compared in updateButtons, so the order must not change.
     */
    private ImageButton[] navButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccessors.setContentViewId(this, R.layout.activity_categories);
        prefs = GuardedAccessors.getSharedPreferences(this, LoginActivity.PREFS_NAME, MODE_PRIVATE);
        prefsEditor = ActivityAccessors.getPrefsEditor(prefs);
        rawValue = getIntent().getStringExtra(EXTRA_LOGIN_VALUE);
        dataSource = new DataSource();
        account = new Account();

        homeButton = find(R.id.homeButton);
        backButton = find(R.id.backButton);
        backButton3 = find(R.id.backButton3);
        searchButton = find(R.id.searchButton);
        settingsButton = find(R.id.settingsButton);
        helpButton = find(R.id.helpButton);
        notificationButton = find(R.id.notificationButton);
        catchupButton = find(R.id.catchupButton);
        channelListButton = find(R.id.channelListButton);
        epgButton = find(R.id.epgButton);
        epgButton2 = find(R.id.epgButton2);
        navButton4 = find(R.id.navButton4);
        navButton15 = find(R.id.navButton15);
        expiryText = find(R.id.expiryText);
        adContainer2 = find(R.id.adContainer2);
        adPlaceholderView = find(R.id.adPlaceholderView);
        navButtons = new ImageButton[] {homeButton, backButton, backButton3, searchButton, settingsButton,
                helpButton, notificationButton, catchupButton, channelListButton, epgButton, epgButton2,
                navButton4, navButton15};

        // One nav button's share of the screen's width, and of its height.
        DisplayMetrics metrics = GuardedAccessors.getDisplayMetrics(getResources());
        // Integer division drops the remainder. For example, 1080 / 13 = 83, so the thirteen
        // buttons cover 1079 pixels.
        gridItemSize = metrics.widthPixels / navButtons.length;
        altItemSize = ActivityAccessors.getHeightPixels(metrics) / navButtons.length;
        for (int i = 0; i < navButtons.length; i++) {
            // The index is copied on each pass because the lambda can only capture an effectively
            // final variable.
            int page = i;
            navButtons[i].setOnClickListener(v -> selectPage(page));
        }

        finishReceiver = new FinishAlertReceiver();
        // Both receiver fields hold the same object.
        broadcastReceiver = finishReceiver;
        GuardedHelpers.registerReceiver(this, broadcastReceiver, new IntentFilter(ACTION_FINISH));

        // The screen opens on the page that was current last time.
        firstIndex = GuardedHelpers.getIntPref(prefs, KEY_PAGE, 0);
        // Relies on the saved index lying in 0..12, because selectPage uses it to index
        // navButtons.
        selectPage(firstIndex);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same object that onCreate registered.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        // Searches for the id under the window's decor view. Because the cast is unchecked, a
        // wrong target type fails only at the caller's assignment.
        return (T) GuardedHelpers.findViewById(ActivityAccessors.getDecorView(getWindow()), id);
    }

    // Makes the nav button's page current, saves it and marks the button.
    private void selectPage(int page) {
        pageIndex = page;
        // The button's content description becomes the page name; for example, the search button
        // yields "Search" in the tests. Every button therefore needs a content description.
        currentCategoryName = navButtons[page].getContentDescription().toString();
        offset = page * gridItemSize;
        // Saving on every click is what lets the next onCreate reopen on this page.
        GuardedAccessors.applyPrefs(ActivityAccessors.putIntPref(prefsEditor, KEY_PAGE, page));
        // Runs updateButtons through the helper only after pageIndex has been set.
        GuardedHelpers.runUpdateButtons(this);
    }

    // Marks the current page's button as selected and the others as normal.
    public void updateButtons() {
        for (int i = 0; i < navButtons.length; i++) {
            // Exactly one button gets the selected background as long as pageIndex is within the
            // array.
            GuardedAccessors.setButtonBackground(navButtons[i], i == pageIndex ? R.drawable.nav_selected : R.drawable.nav_normal);
        }
    }

    /**
     * The dialog has a single OK button with no listener, so pressing it only dismisses the
     * dialog.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        GuardedHelpers.showDialog(GuardedAccessors.createDialog(builder));
    }

    // Finishes the categories screen when its broadcast arrives.
    public class FinishAlertReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes only this activity; the login screen has its own receiver and action.
            finish();
        }
    }
}
