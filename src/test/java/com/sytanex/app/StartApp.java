/*
 * Runs the app end to end as a start command rather than a check: it asserts nothing and prints
 * what a user would see. A RailwayServer is started first and stopped in the finally block
 * whatever happens. The splash found through the launch intent gets its permission request granted
 * and answered, and the main looper is advanced so its delayed start fires. The activity it starts
 * is then built as the dashboard, the database is polled until offline rows appear, and the
 * dashboard's title, tabs and pager texts are printed.
 */
package com.sytanex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytanex.app.RoomSqlite.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import railway.stub.RailwayServer;

/**
 * The start command (README): Robolectric plays the host. It starts the railway API stand-in,
 * launches the manifest's launcher activity as a tap on the icon would, grants the storage
 * permission the app asks for, lets the splash go on to the dashboard and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The finally block below stops the server even when a step throws, so the port is
        // released for the next run.
        RailwayServer server = RailwayServer.start(8089);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Returns null when the manifest declares no launcher activity, and the next line
            // would then throw.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();

            // The splash must have asked for a permission during setup; otherwise this is null and
            // the following line throws.
            ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
            System.out.println("The app asks for: " + String.join(", ", request.requestedPermissions));
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            // Pausing and resuming runs the splash's onPause and onResume again, now with the
            // permission granted.
            splash.pause().resume();
            // Runs every main-looper task posted for up to three seconds ahead, which is where the
            // splash's delayed start to the dashboard is expected to fall.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            // Takes and removes the intent the splash started; it is null if nothing was started
            // within those three seconds.
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            Activity dashboard = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            AppDatabase database = AppDatabase.getInstance(app);
            // Polls up to 500 times with a 20 ms sleep, about ten seconds in all, and idles the
            // main looper each round so main-thread callbacks of the loading run. It stops at the
            // first offline row stored.
            for (int i = 0; i < 500 && database.getOfflineDataDao().count() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Stations stored: " + database.getStationNameDao().count()
                    + ", offline timetable rows: " + database.getOfflineDataDao().count());

            System.out.println("== " + dashboard.getTitle() + " ==");
            TabLayout tabs = dashboard.findViewById(R.id.sliding_tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + tabs.getTabAt(i).getText());
            }
            printTexts(dashboard.findViewById(R.id.viewpager));
        } finally {
            server.stop();
        }
    }

    /**
     * Skips a view that is GONE or INVISIBLE together with its whole subtree. A TextView, which
     * includes buttons and edit fields, prints its text indented, or its hint in brackets when the
     * text is empty. An empty text with no hint prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println((text.getText().length() > 0 ? "  " : "  [") + shown
                        + (text.getText().length() > 0 ? "" : "]"));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
