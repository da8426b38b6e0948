/*
 * Robolectric tests of DashboardActivityNew and of sharing from TrackTrainActivity. Each dashboard
 * test builds the activity, waits for its start-up progress dialog to close, then drives cards,
 * back presses and menu items and checks the Intents the activity starts, read through its shadow.
 * The screenshot test gives TrackTrainActivity two stops and a Train as extras, shares, and
 * follows the content URI back to the PNG file written on external storage.
 */
package com.sytanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sytanex.app.models.LiveTrack;
import com.sytanex.app.models.Train;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** J3 the dashboard's cards and back, J4 its menu, J18 sharing a result screen's screenshot. */
public class DashboardTest extends AppTest {

    /**
     * Exact text both shares must carry as EXTRA_TEXT, double space included.
     */
    private static final String STORE_TEXT =
            "Check out  TrainTkT at PlayStore https://play.google.com/store/apps/details?id=com.sytanex.app";

    /** The dashboard once its start-up download has been imported (the progress is gone). */
    private static DashboardActivityNew dashboard() throws InterruptedException {
        DashboardActivityNew dashboard = Robolectric.buildActivity(DashboardActivityNew.class).setup().get();
        // Captured straight after setup, so the wait watches the dialog the dashboard opened at
        // start even if later dialogs appear.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        return dashboard;
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so each call checks the next start
        // in order; it returns null when none is queued, and this line then throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cardsOpenTheirScreens() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        dashboard.findViewById(R.id.seat_availbility_card).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(dashboard));
        dashboard.findViewById(R.id.search_train_card).performClick();
        assertEquals(FindTrainActivity.class.getName(), startedClass(dashboard));
    }

    @Test
    public void backTwiceCloses() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        dashboard.onBackPressed();
        assertEquals("Please click back again to close", ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());

        // after two seconds a back press counts as a first one again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        dashboard.onBackPressed();
        // The first press after the window only shows the toast again; a second one inside two
        // seconds finishes the activity.
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void menuSharesRatesAndExits() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        shadowOf(dashboard).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Shearing Option", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share Intent under EXTRA_INTENT, so the text and type are
        // checked on the inner Intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(dashboard).clickMenuItem(R.id.rate_appp);
        Intent rate = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.sytanex.app"), rate.getData());

        assertFalse(dashboard.isFinishing());
        shadowOf(dashboard).clickMenuItem(R.id.exit);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void shareSendsScreenshotOfTrackingScreen() throws Exception {
        LiveTrack howrah = new LiveTrack();
        howrah.setStationName("Howrah Jn");
        howrah.setHasArrived(true);
        LiveTrack kanpur = new LiveTrack();
        kanpur.setStationName("Kanpur Central");
        Train train = new Train();
        train.setNumber("12301");
        train.setName("Howrah Rajdhani Express");
        // The screen reads the stop list from "Value" and the Train from "trinDetails", so these
        // keys must match the activity's.
        Intent intent = new Intent().putExtra("Value", new ArrayList<>(Arrays.asList(howrah, kanpur)))
                .putExtra("trinDetails", train);
        TrackTrainActivity screen = Robolectric.buildActivity(TrackTrainActivity.class, intent).setup().get();

        shadowOf(screen).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Screenshot", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals("content", image.getScheme());
        assertEquals("com.sytanex.app.provider", image.getAuthority());
        // provider_paths shares the external storage root as "external_files"
        File png = new File(Environment.getExternalStorageDirectory(),
                image.getPath().replaceFirst("^/external_files/", ""));
        assertTrue(png.getName().endsWith(".png"));
        // Compares the first four bytes with the PNG signature; ISO-8859-1 maps byte 0x89 to the
        // single char U+0089.
        assertEquals("\u0089PNG", new String(Files.readAllBytes(png.toPath()), 0, 4, "ISO-8859-1"));
    }
}
