/*
 * Launches the app's launcher activity under Robolectric, then prints its class name and each
 * app-defined view with its resource name, visibility and, for text views, its text. It takes the
 * launch intent from the package manager, so whichever activity the manifest marks as the launcher
 * is the one that starts.
 */
package com.synolix.xciptv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the manifest's launcher activity under Robolectric, then prints each bound
 * view's id, visibility and text. Left out of the test run; start it with
 * {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loads the component's class name and checks that it is an Activity before Robolectric
        // builds it; asSubclass throws ClassCastException otherwise.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(screen.getSimpleName());
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Context app) {
        int id = view.getId();
        // Views without an id, or whose id belongs to another package such as the framework's, are
        // not printed, but their children are still visited.
        if (id != View.NO_ID && app.getPackageName().equals(app.getResources().getResourcePackageName(id))) {
            String visibility = view.getVisibility() == View.VISIBLE ? "visible"
                    : view.getVisibility() == View.GONE ? "gone" : "invisible";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + app.getResources().getResourceEntryName(id) + " " + visibility + text);
        }
        if (view instanceof ViewGroup) {
            // Visits children depth-first in child order, so the output follows the layout tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), app);
        }
    }
}
