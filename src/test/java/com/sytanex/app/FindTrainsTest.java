/*
 * Robolectric tests of the train search flow: FindTrainActivity's form, the
 * AvailableTrainsWithFareActivity list, its availability and route buttons, and
 * TrainRouteDetailsActivity, all answered by RailwayServer. The form is reached from the dashboard
 * once offline data has loaded. pick fills the station fields by waiting for the suggestion
 * requests and then tapping a drop-down row, and started() reads the Intent each screen launches
 * so the next screen can be built from it. row() lays the RecyclerView out so that holders exist
 * to inspect. Error cases use AppTest's 500 server.
 */
package com.sytanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.AvailableTrain;
import com.sytanex.app.models.Station;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/** J10 trains between two stations with fares, J11 a listed train's seats, J12 its route online; the form, list and lookup errors. */
public class FindTrainsTest extends AppTest {

    /**
     * The day-month-year, zero-padded text that the list's "date" extra and the form's date field
     * both use.
     */
    static final DateTimeFormatter API = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** 12627 SBC -> NGP -> BPL -> NDLS runs on Saturdays and is the one train with SL, the class the list asks for. */
    static final LocalDate SATURDAY = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY));

    /** The search form as the dashboard's search-train card opens it, once the start-up data is in. */
    static FindTrainActivity findTrainForm() throws InterruptedException {
        DashboardActivityNew dashboard = Robolectric.buildActivity(DashboardActivityNew.class).setup().get();
        // Polls the offline row count through Room and taps the card only after at least one row
        // has been imported.
        waitFor(() -> AppDatabase.getInstance(dashboard).getOfflineDataDao().count() > 0);
        dashboard.findViewById(R.id.search_train_card).performClick();
        // Built from the Intent the card started, so the form sees the extras a real launch would
        // give it.
        return Robolectric.buildActivity(FindTrainActivity.class, started(dashboard)).setup().get();
    }

    /**
     * Types into a station field and taps the suggestion with the name in its drop-down. Each edit also asks the
     * stand-in for station names; their replies are awaited so the list has settled before the tap, and then the
     * drop-down must hold only stations whose code or name starts with the typed text.
     */
    static void pick(Activity form, int field, String typed, String name) throws InterruptedException {
        AutoCompleteTextView input = form.findViewById(field);
        // The dispatcher of the OkHttpClient behind RetrofitClient's Retrofit shows whether any
        // request is in flight.
        Dispatcher http = ((OkHttpClient) RetrofitClient.getRetrofit(form).callFactory()).dispatcher();
        input.requestFocus();
        input.setText(typed);
        // Lets the lookup started by the edit finish before the adapter is read; a later reply
        // could otherwise replace the list after the tap.
        waitFor(() -> http.runningCallsCount() == 0);
        String prefix = typed.toLowerCase();
        // A one-element array lets the lambda record the found position; it is reset on every poll
        // so that an index from an earlier list is never used.
        int[] at = {-1};
        waitFor(() -> {
            at[0] = -1;
            ListAdapter adapter = input.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Station station = (Station) adapter.getItem(i);
                // Any item that matches the typed text by neither code nor name means an older
                // reply is still shown, so the poll keeps waiting; e.g. after typing "new", "New
                // Delhi" passes and "Howrah Jn" fails.
                if (!station.getCode().toLowerCase().startsWith(prefix) && !station.getName().toLowerCase().startsWith(prefix)) {
                    return false;
                }
                if (station.getName().equals(name)) at[0] = i;
            }
            return at[0] >= 0;
        });
        // Robolectric reports the window as not visible, so the drop-down is opened as the typing would.
        input.showDropDown();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Clicking the row view from the list's own adapter fires the popup's item click as a real
        // tap would.
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        // Waits again in case the pick started requests, so the next step sees a settled form.
        waitFor(() -> http.runningCallsCount() == 0);
    }

    static Intent started(Activity activity) throws InterruptedException {
        // Polls because a screen may start the next activity from an asynchronous reply rather
        // than at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list's row at the position, after laying the list out. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and giving the list a fixed 1000 by 2000 layout makes RecyclerView create and
        // bind holders for the visible rows; without a layout, findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the row is not laid out, e.g. before the list reply arrives, so callers poll
        // until it is not null.
        return holder == null ? null : holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    static AvailableTrainsWithFareActivity trainsList(String from, String to, LocalDate date) {
        // The extras mirror what the form sends, so list tests skip the dashboard and the form.
        Intent intent = new Intent().putExtra("from_station", from).putExtra("to_station", to).putExtra("date", date.format(API));
        return Robolectric.buildActivity(AvailableTrainsWithFareActivity.class, intent).setup().get();
    }

    @Test
    public void searchBetweenStationsListsTrainsWithFares() throws Exception {
        FindTrainActivity form = findTrainForm();
        pick(form, R.id.from_station, "Beng", "Bengaluru City");
        // Lowercase input: pick's check lowercases both sides before comparing prefixes.
        pick(form, R.id.to_station, "new", "New Delhi");
        form.findViewById(R.id.date_calender).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence the minus one.
        dialog.updateDate(SATURDAY.getYear(), SATURDAY.getMonthValue() - 1, SATURDAY.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Searches only once the field shows the chosen date in the API format.
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.date_calender).equals(SATURDAY.format(API)));
        form.findViewById(R.id.search).performClick();

        Intent intent = started(form);
        assertEquals(AvailableTrainsWithFareActivity.class.getName(), intent.getComponent().getClassName());
        // The form sends station codes, not the names picked: "Bengaluru City" goes out as SBC.
        assertEquals("SBC", intent.getStringExtra("from_station"));
        assertEquals("NDLS", intent.getStringExtra("to_station"));
        assertEquals(SATURDAY.format(API), intent.getStringExtra("date"));

        AvailableTrainsWithFareActivity list = Robolectric.buildActivity(AvailableTrainsWithFareActivity.class, intent).setup().get();
        // SL fare for the 2240 km at 0.65 a km
        waitFor(() -> row(list, 0) != null && text(row(list, 0), R.id.fare_text).equals("RS-1456"));
        assertEquals(1, count(list));
        assertEquals("12627", text(row(list, 0), R.id.train_number));
        assertEquals("Karnataka Express", text(row(list, 0), R.id.train_name));
        assertEquals("19:20", text(row(list, 0), R.id.departure_time));
        assertEquals("09:00", text(row(list, 0), R.id.arrival_time));
    }

    @Test
    public void listedTrainShowsItsSeatAvailability() throws Exception {
        ZoneId zone = ZoneId.systemDefault();
        // three days ahead: 75 SL seats booked of 72 with 10 RAC -> RAC 4
        server.setClock(Clock.fixed(SATURDAY.minusDays(3).atTime(12, 0).atZone(zone).toInstant(), zone));
        AvailableTrainsWithFareActivity list = trainsList("SBC", "NDLS", SATURDAY);
        waitFor(() -> row(list, 0) != null && text(row(list, 0), R.id.fare_text).equals("RS-1456"));

        row(list, 0).findViewById(R.id.availability_button).performClick();
        // The button shows class and status joined by a dash: "SL" and "RAC 4" give "SL-RAC 4".
        waitFor(() -> text(row(list, 0), R.id.availability_button).equals("SL-RAC 4"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.availability_button).getVisibility());
    }

    @Test
    public void listedTrainShowsItsRouteOnline() throws Exception {
        AvailableTrainsWithFareActivity list = trainsList("HWH", "NDLS", LocalDate.now());
        // 12301 has no SL, so its SL fare is not available
        waitFor(() -> row(list, 0) != null && text(row(list, 0), R.id.fare_text).equals("NA"));
        row(list, 0).findViewById(R.id.route_button).performClick();

        // started() takes the Intent off the queue, and the same Intent then builds the route
        // screen as the button launched it.
        Intent intent = started(list);
        assertEquals(TrainRouteDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12301", intent.getStringExtra("TRAINNO"));
        ActivityController<TrainRouteDetailsActivity> screen = Robolectric.buildActivity(TrainRouteDetailsActivity.class, intent).setup();
        TrainRouteDetailsActivity route = screen.get();
        // The title is filled only after the route reply, so the test waits for it to begin with
        // the train number.
        waitFor(() -> text(route.getWindow().getDecorView(), R.id.title).startsWith("12301"));
        assertEquals("12301-Howrah Rajdhani Express (Howrah Jn-NDLS)", text(route.getWindow().getDecorView(), R.id.title));
        // Three stops in the route; row 1 is the middle one.
        assertEquals(3, count(route));
        assertEquals("Kanpur Central", text(row(route, 1), R.id.station_name));
        assertEquals("04:35", text(row(route, 1), R.id.arrival_time));
        assertEquals("1011", text(row(route, 1), R.id.distance));
        // Leaving the screen stops its 7-second refresh.
        screen.pause().stop().destroy();
        assertTrue(route.threadpool.isShutdown());
    }

    @Test
    public void rowReusedForATrainNotYetCheckedShowsNoAvailabilityOrFareOfTheLast() throws Exception {
        AvailableTrainsWithFareActivity list = trainsList("HWH", "NDLS", LocalDate.now());
        waitFor(() -> row(list, 0) != null && text(row(list, 0), R.id.fare_text).equals("NA"));
        // 12301 has no SL, so its availability check ends in a red Try Again
        row(list, 0).findViewById(R.id.availability_button).performClick();
        waitFor(() -> text(row(list, 0), R.id.availability_button).equals("Try Again"));

        // Scrolled away, the row's holder is bound to another train whose availability and fare have not come.
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The holder at position 0 is bound straight to position 1 to mimic recycling without
        // scrolling.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(0);
        AvailableTrain next = new AvailableTrain();
        next.setNumber("12951");
        // Appended to the activity's own list so that adapter position 1 exists; this train has
        // only a number, with no fare or availability.
        list.trainList.add(next);
        // The bind runs on views still holding 12301's "Try Again" state, so the checks show what
        // binding resets.
        recycler.getAdapter().bindViewHolder(holder, 1);
        Button availability = holder.itemView.findViewById(R.id.availability_button);
        assertEquals("Check Availability", availability.getText().toString());
        // The text color must be back to text_dark after the red "Try Again".
        assertEquals(list.getResources().getColor(R.color.text_dark), availability.getCurrentTextColor());
        // isShown needs the view and all its parents visible; with no fare yet, the no-fare view
        // shows and the fare layout stays hidden.
        assertTrue(holder.itemView.findViewById(R.id.no_fare_text).isShown());
        assertFalse(holder.itemView.findViewById(R.id.fare_layout).isShown());
    }

    @Test
    public void stationLookupsAnsweredWithAnHttpErrorLeaveBothFormsAsTheyWere() throws Exception {
        FindTrainActivity form = findTrainForm();
        MainActivity seatForm = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both forms are built before the switch, so their start-up requests were answered by
        // RailwayServer.
        answerWithServerErrors();

        AutoCompleteTextView from = form.findViewById(R.id.from_station);
        from.requestFocus();
        from.setText("zz");
        // The search form reports the failed lookup with a toast.
        waitFor(() -> "Something is Wrong".equals(ShadowToast.getTextOfLatestToast()));
        // Baseline read after the first failure, since serverErrors counts across all tests.
        int answered = serverErrors.get();
        AutoCompleteTextView seatFrom = seatForm.findViewById(R.id.from_station);
        seatFrom.requestFocus();
        seatFrom.setText("zz");
        // Waits for exactly one more failed answer, the seat form's lookup, with no call running;
        // then the field must keep its text and no screen may have started.
        waitForServerErrors(form, answered + 1);
        assertEquals("zz", seatFrom.getText().toString());
        assertNull(shadowOf(seatForm).getNextStartedActivity());
    }

    @Test
    public void pairWithNoTrainSaysTryAgainLaterAndCloses() throws Exception {
        // MAS is on no train
        AvailableTrainsWithFareActivity list = trainsList("MAS", "NDLS", LocalDate.now());
        // The list closes itself when no train runs between the pair, so the test waits for
        // isFinishing.
        waitFor(list::isFinishing);
        assertEquals("Try Again Later", ShadowToast.getTextOfLatestToast());
        // An item count of 0 shows that no rows were added before closing.
        assertEquals(0, count(list));
    }

    @Test
    public void searchFormNamesTheFirstFieldLeftEmpty() throws Exception {
        FindTrainActivity form = findTrainForm();
        AutoCompleteTextView from = form.findViewById(R.id.from_station);
        AutoCompleteTextView to = form.findViewById(R.id.to_station);
        TextView date = form.findViewById(R.id.date_calender);

        form.findViewById(R.id.search).performClick();
        // Only the first empty field gets an error; "to" stays clear while "from" is empty.
        assertEquals("Select Suggest Station", String.valueOf(from.getError()));
        assertNull(to.getError());

        pick(form, R.id.from_station, "HWH", "Howrah Jn");
        form.findViewById(R.id.search).performClick();
        // Once "from" is picked, the error moves to the next empty field.
        assertEquals("Select Suggest Station", String.valueOf(to.getError()));

        pick(form, R.id.to_station, "NDLS", "New Delhi");
        // The form starts with today's date and the picker always sets one; only an emptied date is left.
        form.travelDate = "";
        form.findViewById(R.id.search).performClick();
        assertEquals("Select Journey Date", String.valueOf(date.getError()));
        // No Intent was started, so a failed check stops the search.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
