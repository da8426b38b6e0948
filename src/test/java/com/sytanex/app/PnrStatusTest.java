/*
 * Tests the dashboard's PNR search, the status screen it opens, saved PNR suggestions, error
 * replies and empty fields. It also provides helpers shared with LiveStatusTest. dashboard()
 * returns a dashboard only after the start-up timetable import has finished. snackbar finds a
 * snackbar's text by its id anywhere in the window. searchPnr types a number, presses search and
 * returns the started intent. The test that stops the server puts a fresh server back into the
 * shared server field on port 8089, so later tests find it running.
 */
package com.sytanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.PnrData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import railway.stub.RailwayServer;

/** J5 PNR status, J6 saved PNR numbers, and the PNR search's response codes, failure and empty field. */
public class PnrStatusTest extends AppTest {

    /** The dashboard once its start-up timetable download has been imported. */
    static DashboardActivityNew dashboard() throws InterruptedException {
        DashboardActivityNew activity = Robolectric.buildActivity(DashboardActivityNew.class).setup().get();
        AppDatabase database = AppDatabase.getInstance(activity);
        // Waiting for the import keeps the start-up download from overlapping the test's own
        // requests.
        waitFor(() -> database.getOfflineDataDao().count() > 0);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when a snackbar in the activity's window shows the text. */
    static boolean snackbar(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Only the design library's snackbar text view counts here. showsText in LaunchTest, by
        // contrast, accepts any TextView.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static Intent searchPnr(DashboardActivityNew dashboard, String pnr) throws InterruptedException {
        ((AutoCompleteTextView) dashboard.findViewById(R.id.pnr)).setText(pnr);
        // The search runs asynchronously, so the test waits for an activity start and then
        // consumes it.
        dashboard.findViewById(R.id.search).performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void pnrSearchShowsStationsTrainPassengersTimesAndChances() throws Exception {
        // The surrounding spaces must not matter: the search still succeeds, so the input is
        // trimmed before use.
        Intent intent = searchPnr(dashboard(), " 4512367890 ");
        assertEquals(PnrStatusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12301", ((PnrData) intent.getSerializableExtra("Data")).getTrainNumber());

        PnrStatusActivity screen = Robolectric.buildActivity(PnrStatusActivity.class, intent).setup().get();
        assertEquals("HWH", text(screen, R.id.from_station_shorname));
        assertEquals("Howrah Jn", text(screen, R.id.from_station_fullname));
        assertEquals("NDLS", text(screen, R.id.to_station_shorname));
        assertEquals("New Delhi", text(screen, R.id.to_station_fullname));
        assertEquals("Howrah Rajdhani Express", text(screen, R.id.train_name));
        // The journey date is expected two days ahead, formatted "dd MMM, yyyy" in the default
        // locale.
        String journey = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.getDefault()));
        assertEquals("Journey Date :- " + journey, text(screen, R.id.journeydate));
        assertEquals("Journey Class :- 3A", text(screen, R.id.journeyClass));
        assertEquals("Chart not Prepare", text(screen, R.id.chartIsPrepared));

        // Departure and arrival times load after the screen opens, hence the wait.
        waitFor(() -> text(screen, R.id.schdep).equals("16:50"));
        assertEquals("10:05", text(screen, R.id.secarr));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second passenger's chance arrives later than the list itself, so the test polls for
        // it.
        waitFor(() -> row(list, 1, R.id.confirmation).equals("33%"));
        assertEquals("CNF/B4/33/GN", row(list, 0, R.id.booking_status));
        assertEquals("CNF/B4/33", row(list, 0, R.id.current_status));
        assertEquals("100%", row(list, 0, R.id.confirmation));
        assertEquals("WL/28/GN", row(list, 1, R.id.booking_status));
        assertEquals("WL/12/GN", row(list, 1, R.id.current_status));
    }

    /**
     * Lays out the list with a fixed size so view holders exist. It returns "" while the row isn't
     * bound yet, so waitFor keeps polling instead of failing.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void searchedPnrIsOfferedWhenTheDashboardIsBuiltAgain() throws Exception {
        searchPnr(dashboard(), "2109876543");

        // A second dashboard must offer the PNR the first one searched.
        AutoCompleteTextView field = dashboard().findViewById(R.id.pnr);
        assertEquals(1, field.getAdapter().getCount());
        assertEquals("2109876543", field.getAdapter().getItem(0));
    }

    @Test
    public void pnrResponseCodesAndAFailedRequestShowSnackbars() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        AutoCompleteTextView field = dashboard.findViewById(R.id.pnr);
        View search = dashboard.findViewById(R.id.search);

        field.setText("9999999999");
        search.performClick();
        // Each reply type has its own snackbar: 9999999999 gets Invalid PNR, and 1234509876 gets
        // the flushed message below.
        waitFor(() -> snackbar(dashboard, "Invalid PNR"));

        field.setText("1234509876");
        search.performClick();
        waitFor(() -> snackbar(dashboard, "This PNR is Flushed PNR"));

        // With the server stopped the request can't connect. The finally block restarts it even if
        // the wait fails.
        server.stop();
        try {
            field.setText("4512367890");
            search.performClick();
            waitFor(() -> snackbar(dashboard, "Something is Wrong"));
        } finally {
            server = RailwayServer.start(8089);
        }
        // No error case may open a screen.
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void pnrRequestsAnsweredWithAnHttpErrorShowTheFailure() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        // The first search succeeds and supplies the intent used later to open the status screen
        // after errors begin.
        Intent intent = searchPnr(dashboard, "4512367890");
        answerWithServerErrors();

        dashboard.findViewById(R.id.search).performClick();
        waitFor(() -> snackbar(dashboard, "Something is Wrong"));
        PnrStatusActivity screen = Robolectric.buildActivity(PnrStatusActivity.class, intent).setup().get();
        // When the times request fails, both times show "-".
        waitFor(() -> text(screen, R.id.schdep).equals("-"));
        assertEquals("-", text(screen, R.id.secarr));
    }

    @Test
    public void searchesWithAnEmptyFieldAskForIt() throws Exception {
        DashboardActivityNew dashboard = dashboard();

        dashboard.findViewById(R.id.search).performClick();
        // An empty PNR sets an error on the field and starts nothing.
        assertEquals("Enter PNR Number", ((TextView) dashboard.findViewById(R.id.pnr)).getError().toString());
        // nothing is saved, so a new dashboard offers no PNR
        assertEquals(0, ((AutoCompleteTextView) dashboard().findViewById(R.id.pnr)).getAdapter().getCount());

        ((TextView) dashboard.findViewById(R.id.train_no)).setText("Howrah");
        dashboard.findViewById(R.id.search2).performClick();
        assertEquals("Enter Train Name or Number", ((TextView) dashboard.findViewById(R.id.train_no)).getError().toString());

        // The station search with nothing chosen sets its error on from_station.
        dashboard.findViewById(R.id.search3).performClick();
        assertEquals("Enter Station Name or Number", ((TextView) dashboard.findViewById(R.id.from_station)).getError().toString());
        assertTrue(shadowOf(dashboard).getNextStartedActivity() == null);
    }
}
