/*
 * Tests live train tracking, live station arrivals, station and train suggestions, and their
 * no-data and HTTP-error replies. clockAt pins the server's clock so the current stop and the
 * arrival window are fixed, and resetClock puts the system clock back after each test. type and
 * pick drive an AutoCompleteTextView: type waits for suggestions, and pick taps a drop-down row.
 * started waits for an activity start and consumes it. Its intent is passed to
 * Robolectric.buildActivity to open the next screen. The dashboard, snackbar and text helpers are
 * shared from PnrStatusTest.
 */
package com.sytanex.app;

import static com.sytanex.app.PnrStatusTest.dashboard;
import static com.sytanex.app.PnrStatusTest.snackbar;
import static com.sytanex.app.PnrStatusTest.text;
import static org.junit.Assert.assertEquals;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.models.LiveTrack;
import com.sytanex.app.models.Station;
import com.sytanex.app.models.Train;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

/** J7 live train status, J8 live station arrivals, J9 suggestions, J17 the live-train screen, their no-data and HTTP error replies. */
public class LiveStatusTest extends AppTest {

    @After
    public void resetClock() {
        // server is static and shared by every test, so a clock fixed by clockAt would otherwise
        // leak into later tests.
        server.setClock(Clock.systemDefaultZone());
    }

    /** The stand-in's "now": the given time of today's date plus days, in the app's zone. */
    private static void clockAt(int days, int hour) {
        // For example, clockAt(1, 6) fixes the clock at tomorrow 06:00 in the default zone. The
        // instant stays constant however long the test runs.
        ZoneId zone = ZoneId.systemDefault();
        server.setClock(Clock.fixed(LocalDate.now().plusDays(days).atTime(hour, 0).atZone(zone).toInstant(), zone));
    }

    /** Types into the field and waits until its suggestions show the expected first item. */
    private static void type(AutoCompleteTextView field, String text, String firstName) throws InterruptedException {
        // Each field is focused before its text changes, as a user typing would do; the error test
        // below focuses the dashboard fields the same way before typing.
        field.requestFocus();
        field.setText(text);
        // Suggestions arrive asynchronously, so this polls until the first one has the expected
        // name. Items are cast to Station even for the train field, whose suggestions therefore
        // carry the train name in getName.
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0
                && ((Station) field.getAdapter().getItem(0)).getName().equals(firstName));
    }

    /** Taps the suggestion at the position in the field's drop-down list. */
    private static void pick(AutoCompleteTextView field, int position) {
        // showDropDown creates the popup so its ListView exists. performItemClick is then given
        // the row view, with the position doubling as the id, so the field handles it as a tap.
        field.showDropDown();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The live-train screen with the train typed and its first suggestion picked. */
    private static LiveTrainActivity liveTrainScreen(String typed, String name) throws InterruptedException {
        LiveTrainActivity screen = Robolectric.buildActivity(LiveTrainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveTrainActivity.class)).setup().get();
        // On this screen the train field uses the from_station id.
        AutoCompleteTextView train = screen.findViewById(R.id.from_station);
        type(train, typed, name);
        pick(train, 0);
        return screen;
    }

    private static Intent started(Activity activity) throws InterruptedException {
        // peekNextStartedActivity only looks and doesn't consume, so the start can be taken
        // afterwards by getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so March (3) is passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button confirms the date, and that sends the live-train search.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void liveTrainFromTheDashboardShowsStopsWithTheCurrentStationHighlighted() throws Exception {
        // Tomorrow 06:00 on the server. Under this clock, today's run of 12301 must be at its CNB
        // stop, index 1.
        clockAt(1, 6);
        DashboardActivityNew dashboard = dashboard();
        AutoCompleteTextView train = dashboard.findViewById(R.id.train_no);
        type(train, "123", "Howrah Rajdhani Express");
        pick(train, 0);
        assertEquals("Howrah Rajdhani Express", train.getText().toString());
        dashboard.findViewById(R.id.search2).performClick();
        pickDate(LocalDate.now());

        Intent intent = started(dashboard);
        assertEquals(TrackTrainActivity.class.getName(), intent.getComponent().getClassName());
        TrackTrainActivity track = Robolectric.buildActivity(TrackTrainActivity.class, intent).setup().get();
        // The title is number-name followed by the route in brackets.
        assertEquals("12301-Howrah Rajdhani Express (Howrah-Rajdhani)", text(track, R.id.title));
        RecyclerView stops = track.findViewById(R.id.recycler_view);
        assertEquals(3, stops.getAdapter().getItemCount());
        // Only the segment at selectedIndex may be active; the stops on either side must not be.
        assertEquals(1, track.selectedIndex);
        assertEquals("CNB", track.segments.get(1).getStationCode());
        assertTrue(track.segments.get(1).isActive());
        assertTrue(!track.segments.get(0).isActive() && !track.segments.get(2).isActive());
    }

    @Test
    public void liveStationListsTheTrainsArrivingSoon() throws Exception {
        // Today 03:00. The one arrival expected at CNB is 12301, scheduled 04:35.
        clockAt(0, 3);
        DashboardActivityNew dashboard = dashboard();
        AutoCompleteTextView station = dashboard.findViewById(R.id.from_station);
        type(station, "cnb", "Kanpur Central");
        pick(station, 0);
        dashboard.findViewById(R.id.search3).performClick();

        Intent intent = started(dashboard);
        LiveStationActivity screen = Robolectric.buildActivity(LiveStationActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("12301", ((TextView) row.findViewById(R.id.train_number)).getText().toString());
        assertEquals("Howrah Rajdhani Express", ((TextView) row.findViewById(R.id.train_name)).getText().toString());
        assertEquals("04:35", ((TextView) row.findViewById(R.id.scheduled_time)).getText().toString());
    }

    @Test
    public void stationSuggestionsMatchCodeOrNamePrefixAndFetchMissingStations() throws Exception {
        // Two stations stored before the dashboard starts, so it seeds no others and Lucknow has to be fetched.
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.getStationNameDao().insertAll(Arrays.asList(new Station("Kanpur Central", "CNB"), new Station("New Delhi", "NDLS")));
        AutoCompleteTextView station = dashboard().findViewById(R.id.from_station);

        // "nDl" matching New Delhi shows matching ignores case and works on the code. "KAN"
        // matching only Kanpur Central shows it also matches a name prefix. Each query must give
        // exactly one match.
        type(station, "nDl", "New Delhi");
        assertEquals(1, station.getAdapter().getCount());
        type(station, "KAN", "Kanpur Central");
        assertEquals(1, station.getAdapter().getCount());

        // Lucknow isn't stored, so its suggestion must come from the server. It is then saved,
        // bringing the station count to 3.
        type(station, "luck", "Lucknow");
        ListAdapter suggestions = station.getAdapter();
        assertEquals(1, suggestions.getCount());
        assertEquals("LKO", ((Station) suggestions.getItem(0)).getCode());
        assertEquals(3, database.getStationNameDao().count());
    }

    @Test
    public void liveTrainScreenSearchesTodaysRunOfThePickedTrain() throws Exception {
        clockAt(1, 6);
        LiveTrainActivity screen = liveTrainScreen("howrah", "Howrah Rajdhani Express");
        screen.findViewById(R.id.search).performClick();

        Intent intent = started(screen);
        assertEquals(TrackTrainActivity.class.getName(), intent.getComponent().getClassName());
        // The extra keys are read exactly as the activity writes them: "trinDetails" for the train
        // and "Value" for the stop list.
        assertEquals("12301", ((Train) intent.getSerializableExtra("trinDetails")).getTrainNumber());
        List<LiveTrack> stops = (List<LiveTrack>) intent.getSerializableExtra("Value");
        assertEquals(3, stops.size());
        // Under tomorrow-06:00 server time, stop 1 is current and the last stop isn't.
        assertTrue(stops.get(1).isCurrentStation() && !stops.get(2).isCurrentStation());
    }

    @Test
    public void trainWithAOneWordNameIsTrackedFromBothScreens() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        AutoCompleteTextView train = dashboard.findViewById(R.id.train_no);
        type(train, "12933", "Karnavati");
        pick(train, 0);
        dashboard.findViewById(R.id.search2).performClick();
        pickDate(LocalDate.now());
        TrackTrainActivity track = Robolectric.buildActivity(TrackTrainActivity.class, started(dashboard)).setup().get();
        // A one-word train name leaves nothing after the dash in the bracketed part of the title.
        assertEquals("12933-Karnavati (Karnavati-)", text(track, R.id.title));

        LiveTrainActivity screen = liveTrainScreen("karnav", "Karnavati");
        screen.findViewById(R.id.search).performClick();
        Train info = (Train) started(screen).getSerializableExtra("trinDetails");
        assertEquals("12933", info.getTrainNumber());
        assertEquals("Karnavati", info.getTrainName());
    }

    @Test
    public void liveRequestsAnsweredWithAnHttpErrorShowTheFailure() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        AutoCompleteTextView train = dashboard.findViewById(R.id.train_no);
        type(train, "123", "Howrah Rajdhani Express");
        pick(train, 0);
        LiveTrainActivity screen = liveTrainScreen("howrah", "Howrah Rajdhani Express");
        // Errors start only after both fields have picked their trains, so those earlier
        // suggestion lookups still succeed.
        answerWithServerErrors();

        dashboard.findViewById(R.id.search2).performClick();
        pickDate(LocalDate.now());
        // The dashboard's date-confirmed search and the screen's search must both report the
        // failure as a snackbar.
        waitFor(() -> snackbar(dashboard, "Something is wrong"));
        screen.findViewById(R.id.search).performClick();
        waitFor(() -> snackbar(screen, "Something is wrong"));

        // Suggestion lookups: the live-train screen says so, the dashboard stays as it was.
        ((AutoCompleteTextView) screen.findViewById(R.id.from_station)).setText("1230");
        // The toast text differs in case from the snackbar text, and the match is exact.
        waitFor(() -> "Something is Wrong! try later...".equals(ShadowToast.getTextOfLatestToast()));
        // The dashboard shows nothing when a lookup fails. So the test snapshots the error count
        // and waits for two more, one for the station text and one for the train text.
        int answered = serverErrors.get();
        AutoCompleteTextView station = dashboard.findViewById(R.id.from_station);
        station.requestFocus();
        station.setText("zz");
        train.requestFocus();
        train.setText("1230");
        waitForServerErrors(dashboard, answered + 2);
        // No failed request may open a screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void liveSearchesWithoutDataShowSnackbars() throws Exception {
        DashboardActivityNew dashboard = dashboard();
        AutoCompleteTextView train = dashboard.findViewById(R.id.train_no);
        type(train, "12627", "Karnataka Express");
        pick(train, 0);
        dashboard.findViewById(R.id.search2).performClick();
        LocalDate day = LocalDate.now().minusDays(2);
        // The start is two days back, stepping forward past any Monday, Thursday or Saturday. For
        // example, if two days ago was a Saturday, Sunday is chosen. The test expects that date to
        // give the "can't track" snackbar.
        while (day.getDayOfWeek() == DayOfWeek.MONDAY || day.getDayOfWeek() == DayOfWeek.THURSDAY
                || day.getDayOfWeek() == DayOfWeek.SATURDAY) {
            day = day.plusDays(1);
        }
        pickDate(day);
        waitFor(() -> snackbar(dashboard, "This Train can't track right now."));

        AutoCompleteTextView station = dashboard.findViewById(R.id.from_station);
        type(station, "mas", "Chennai Central");
        pick(station, 0);
        dashboard.findViewById(R.id.search3).performClick();
        // The match is exact, so the expected text must be copied as the app shows it.
        waitFor(() -> snackbar(dashboard, "Some thing is worng! try later..."));
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }
}
