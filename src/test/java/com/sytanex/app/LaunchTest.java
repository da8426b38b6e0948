/*
 * Tests the splash screen's storage-permission step and the dashboard's start-up data load under
 * Robolectric. launchAndAnswer builds a SplashScreen, checks the permission request it made, and
 * feeds back a grant or a denial. The splash tests then advance the main looper and count which
 * activities were started. The data tests build DashboardActivityNew and wait for its progress
 * dialog to close. They then read the Room database through AppDatabase.getInstance and compare it
 * with the stations.csv asset and the imported timetable. The failure test relies on server state
 * set by answerWithServerErrors and restoreServer from AppTest.
 */
package com.sytanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.OfflineTrain;
import com.sytanex.app.models.Station;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

/** J1 launch (splash and the storage permission) and J2 the start-up data, also when its download fails. */
public class LaunchTest extends AppTest {

    /**
     * setup() runs create, start and resume, so the splash has already made its request when this
     * returns. The request must use code 4 and ask for WRITE_EXTERNAL_STORAGE first. Robolectric
     * never answers a prompt, so the answer is delivered by calling onRequestPermissionsResult
     * directly. The controller is returned so callers can drive the lifecycle afterwards.
     */
    private static ActivityController<SplashScreen> launchAndAnswer(int result) {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The code asserted above is passed back, with one result matching the single permission
        // checked.
        splash.get().onRequestPermissionsResult(4, request.requestedPermissions, new int[]{result});
        return splash;
    }

    @Test
    public void grantedPermissionOpensDashboard() {
        ActivityController<SplashScreen> splash = launchAndAnswer(PackageManager.PERMISSION_GRANTED);
        // A grant must not finish the splash at once, because the dashboard only follows after the
        // splash's delay.
        assertFalse(splash.get().isFinishing());
        // A pause and resume before the delay ends, as when the user leaves briefly and comes
        // back.
        splash.pause().resume();
        // 2600 ms of main-looper time lets delayed posted work run; the test expects the hand-off
        // to fall due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));

        // Consumes one recorded start, which must be the dashboard, and the splash must then be
        // finishing.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(DashboardActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashPausedDuringItsDelayOpensOneDashboardAndNoneWhenLeft() {
        ActivityController<SplashScreen> splash = launchAndAnswer(PackageManager.PERMISSION_GRANTED);
        // Two pause/resume cycles inside the delay. Each resume could post the hand-off again, so
        // every recorded start is counted below and exactly one dashboard is allowed.
        splash.pause().resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        int dashboards = 0;
        // Each call removes one recorded start and returns null once none are left, which ends the
        // loop.
        for (Intent started; (started = shadowOf(splash.get()).getNextStartedActivity()) != null; ) {
            // The component is checked for null because not every recorded start names a class;
            // the permission prompt is recognised by its action, as the denied test shows.
            if (started.getComponent() != null && started.getComponent().getClassName().equals(DashboardActivityNew.class.getName())) {
                dashboards++;
            }
        }
        assertEquals(1, dashboards);

        // The permission is granted now, so the next splash goes on by itself, unless the user backs out first.
        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash is destroyed before its delay runs out. Three idle seconds give any pending
        // hand-off every chance to fire, yet nothing may start.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionClosesSplash() {
        ActivityController<SplashScreen> splash = launchAndAnswer(PackageManager.PERMISSION_DENIED);
        // A denial finishes the splash straight away, without waiting for the delay.
        assertTrue(splash.get().isFinishing());
        // The looper is idled past the delay to prove no dashboard start was posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the last activity started is still the permission prompt: no dashboard after it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void startupSeedsStationsAndImportsTimetable() throws Exception {
        // setup() kicks off the start-up work that seeds stations and downloads the timetable.
        Robolectric.buildActivity(DashboardActivityNew.class).setup();
        // The newest dialog is the progress dialog opened during setup. It is identified by its
        // message, found with showsText.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(showsText(progress.getWindow().getDecorView(), "Upgrading Database! Please Wait..."));
        // waitFor polls until the dialog is dismissed, which this test treats as the end of the
        // import.
        waitFor(() -> !progress.isShowing());

        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        BufferedReader assetList = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("stations.csv")));
        List<Station> stations = database.getStationNameDao().getAll();
        // One stored station per asset line, so the line count of stations.csv must equal the row
        // count.
        assertEquals(assetList.lines().count(), stations.size());
        assertTrue(stations.stream().anyMatch(s -> s.getName().equals("New Delhi") && s.getCode().equals("NDLS")));

        // 19 timetable rows are expected in total. Train 12301 has three of them, and index 1 is
        // its CNB stop, so the rows come back in route order.
        assertEquals(19, database.getOfflineDataDao().count());
        List<OfflineTrain> route = database.getOfflineDataDao().getByTrainNo("12301");
        assertEquals(3, route.size());
        assertEquals("Howrah Rajdhani Express", route.get(1).getTrainName());
        assertEquals("CNB", route.get(1).cStationCode);
        assertEquals("NDLS", route.get(1).getToStationCode());
    }

    @Test
    public void failedTimetableDownloadHidesItsProgressAndIsDownloadedAgainOnResume() throws Exception {
        // Errors are switched on before the dashboard is built, so the download made during setup
        // fails.
        answerWithServerErrors();
        ActivityController<DashboardActivityNew> dashboard = Robolectric.buildActivity(DashboardActivityNew.class).setup();
        Dialog failed = ShadowDialog.getLatestDialog();
        // The dialog must still close after the failure, and nothing may be imported.
        waitFor(() -> !failed.isShowing());
        AppDatabase database = AppDatabase.getInstance(dashboard.get());
        assertEquals(0, database.getOfflineDataDao().count());

        // With the server restored, a pause and resume must start a fresh download. It must show a
        // new dialog (progress != failed) and import the 19 rows.
        restoreServer();
        dashboard.pause().resume();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != failed && showsText(progress.getWindow().getDecorView(), "Upgrading Database! Please Wait..."));
        waitFor(() -> !progress.isShowing());
        assertEquals(19, database.getOfflineDataDao().count());
    }

    /**
     * Depth-first search of a view tree that returns true at the first TextView whose text equals
     * the given string. contentEquals compares characters only, so spans and styles don't matter.
     * Views that are neither a TextView nor a group count as no match.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
