/*
 * Exercises the seat availability form on MainActivity and the SeatAvailabilityActivity screen
 * under Robolectric, with the server's clock pinned to noon on the test's own day. Small helpers
 * read a view's text, read a view inside a laid-out list row, search the view tree for a snackbar
 * message, and click search and then take the activity the form started. The form tests check the
 * intent extras the form sends and the error each empty field gets. The screen tests start the
 * screen from an intent and wait for its reply before asserting anything.
 */
package com.sytanex.app;

import static com.sytanex.app.FindTrainsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sytanex.app.models.AvailableTrain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/** J13 the seat availability form and J14 the seat screen, with the form's checks and the screen's replies. */
public class SeatAvailabilityTest extends AppTest {

    /**
     * The dd-MM-yyyy pattern pads day and month to two digits, so the fifth of March becomes 05-03
     * followed by the year; the tour_date extra and the list's row dates both use this form.
     */
    static final DateTimeFormatter API = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * Read once per test instance, and JUnit builds one instance per test, so the dates a test
     * computes and the server's fixed clock agree even if the run crosses midnight.
     */
    final LocalDate today = LocalDate.now();

    @Before
    public void fixServerDay() {
        // Availability depends on the days from "today" to the journey date: the stand-in counts from the test's day.
        ZoneId zone = ZoneId.systemDefault();
        // Noon is used rather than midnight so the instant stays inside the intended day even when
        // that day's midnight falls in a daylight-saving gap.
        server.setClock(Clock.fixed(today.atTime(12, 0).atZone(zone).toInstant(), zone));
    }

    /**
     * The view is cast to TextView, so an id that names another kind of view throws
     * ClassCastException and an id missing from the tree throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Starts the screen directly from an intent with the same extra keys the form sends, always
     * with quota GN. setup() runs create, start and resume, but the reply arrives later, so
     * callers wait for the rows before asserting.
     */
    static SeatAvailabilityActivity seatScreen(String train, String from, String to, LocalDate day, String cls) {
        Intent intent = new Intent().putExtra("trainNumber", train).putExtra("fromstationCode", from)
                .putExtra("tostationCode", to).putExtra("tour_date", day.format(API))
                .putExtra("class_name", cls).putExtra("quota_name", "GN");
        return Robolectric.buildActivity(SeatAvailabilityActivity.class, intent).setup().get();
    }

    /** The text of a shown view in a shown row of the seat list ("" while either is not shown). */
    static String row(Activity screen, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position the list has not laid out.
        // That is why rows off screen read as "" and why callers scroll or wait first.
        RecyclerView.ViewHolder holder = ((RecyclerView) screen.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(position);
        return holder == null || !holder.itemView.findViewById(id).isShown() ? "" : text(holder.itemView, id);
    }

    /**
     * Searches the view tree depth first and returns true at the first view that carries the
     * support design library's snackbar text id and whose text equals the given one exactly. The
     * typographic apostrophes in the callers' messages must therefore match as well.
     */
    static boolean snackbar(View view, String text) {
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            return ((TextView) view).getText().toString().equals(text);
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop at once and the method falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (snackbar(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The click may start the next screen only after background work, so this waits until a start
     * is queued. peek leaves the intent queued; getNextStartedActivity then removes it, so a later
     * call sees only a newer start.
     */
    static Intent search(MainActivity form) throws InterruptedException {
        form.findViewById(R.id.search).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void seatFormOpensSeatScreenWithTheClassFromTheRoute() throws Exception {
        MainActivity form = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(form, R.id.from_station, "Beng", "Bengaluru City");
        pick(form, R.id.to_station, "New", "New Delhi");
        LocalDate day = today.plusDays(3);
        // Clicking the date field opens a DatePickerDialog, which ShadowDialog.getLatestDialog
        // returns because it is the dialog shown last.
        form.findViewById(R.id.date_calender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so the month value is lowered by one; March, for
        // example, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // updateDate only moves the picker; pressing the positive button is what hands the date to
        // the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) form.findViewById(R.id.trainName)).setText("12627");
        // The form turns the picked station names into their codes, SBC and NDLS, and sends the
        // date in the API form.
        Intent seat = search(form);
        assertEquals(SeatAvailabilityActivity.class.getName(), seat.getComponent().getClassName());
        assertEquals("12627", seat.getStringExtra("trainNumber"));
        assertEquals("SBC", seat.getStringExtra("fromstationCode"));
        assertEquals("NDLS", seat.getStringExtra("tostationCode"));
        assertEquals(day.format(API), seat.getStringExtra("tour_date"));
        assertEquals("SL", seat.getStringExtra("class_name"));   // 2A is listed first; SL is preferred
        assertEquals("GN", seat.getStringExtra("quota_name"));

        // From a listed train's search button: the form comes prefilled.
        AvailableTrain train = new AvailableTrain();
        train.setNumber("12301");
        train.setFromStationCode("HWH");
        train.setFromStationName("Howrah Jn");
        train.setToStationCode("CNB");
        train.setToStationName("Kanpur Central");
        train.setJourneyDate(day.format(API));
        // The controller is kept, not just the activity, so the test can later drive this form
        // through pause, stop and destroy.
        ActivityController<MainActivity> prefilledForm = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("value", train)).setup();
        MainActivity prefilled = prefilledForm.get();
        // The decor view is the root of the whole window, so text() can find any view the form
        // shows.
        assertEquals("Howrah Jn", text(prefilled.getWindow().getDecorView(), R.id.from_station));
        assertEquals("Kanpur Central", text(prefilled.getWindow().getDecorView(), R.id.to_station));
        seat = search(prefilled);
        assertEquals("12301", seat.getStringExtra("trainNumber"));
        assertEquals("HWH", seat.getStringExtra("fromstationCode"));
        assertEquals("CNB", seat.getStringExtra("tostationCode"));
        assertEquals(day.format(API), seat.getStringExtra("tour_date"));
        assertEquals("1A", seat.getStringExtra("class_name"));   // no SL: the first available class
        // Leaving the prefilled form stops its interstitial checks.
        prefilledForm.pause().stop().destroy();
        assertTrue(prefilled.scheduler.isShutdown());
    }

    @Test
    public void seatScreenShowsAvailabilityFareChanceAndReloadsAnotherClass() throws Exception {
        LocalDate day = today.plusDays(3);
        // Asks for 3A three days ahead, the same span the server counts from its fixed clock.
        SeatAvailabilityActivity seat = seatScreen("12301", "HWH", "NDLS", day, "3A");
        // 95 - 19.8 = 75.2, shown as 75. Waiting for this row also proves the reply has arrived
        // before the header fields are read below.
        waitFor(() -> row(seat, 0, R.id.prediction).equals("CNF chance - 75%"));   // GNWL9: 95 - 9 x 2 x 1.1
        View root = seat.getWindow().getDecorView();
        assertEquals("12301", text(root, R.id.train_number));
        assertEquals("Howrah Rajdhani Express", text(root, R.id.train_name));
        assertEquals("HWH", text(root, R.id.from_station_code));
        assertEquals("Howrah Jn", text(root, R.id.from_station_name));
        assertEquals("NDLS", text(root, R.id.to_station_code));
        assertEquals("New Delhi", text(root, R.id.to_station_name));
        assertEquals("3A", text(root, R.id.class_name));
        // 2611.8 is shown as 2612.
        assertEquals("Rs. 2612", text(root, R.id.fare));   // 1451 km x 1.8
        // There are six rows, one per day from the journey date on: row 0 is that day and row 1
        // the day after.
        assertEquals(6, ((RecyclerView) seat.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(day.format(API), row(seat, 0, R.id.date));
        assertEquals("GNWL9/WL9", row(seat, 0, R.id.status));
        assertEquals(day.plusDays(1).format(API), row(seat, 1, R.id.date));
        assertEquals("RAC 3", row(seat, 1, R.id.status));
        assertEquals("CNF chance - 100%", row(seat, 1, R.id.prediction));
        // Scrolled day by day, as a user reads the list: every day shows its chance.
        RecyclerView days = seat.findViewById(R.id.recycler_view);
        // The list lays out only the rows in view, so each pass scrolls inside the wait and
        // retries until its row is laid out with a chance. shown is a final copy of position so
        // the lambda can use it.
        for (int position = 0; position < 6; position++) {
            int shown = position;
            waitFor(() -> {
                days.scrollToPosition(shown);
                return row(seat, shown, R.id.prediction).startsWith("CNF chance - ");
            });
        }

        Spinner classes = seat.findViewById(R.id.class_spinner);
        assertEquals("3A", classes.getAdapter().getItem(0));
        assertEquals("2A", classes.getAdapter().getItem(2));
        // Selecting index 2 fires the spinner's listener, which reloads the screen for 2A. The
        // wait below is needed before the new rows can be read.
        classes.setSelection(2);
        // 95 - 7.8 = 87.2, shown as 87; row 0 is still the journey date.
        waitFor(() -> row(seat, 0, R.id.prediction).equals("CNF chance - 87%"));   // GNWL3: 95 - 3 x 2 x 1.3
        assertEquals("2A", text(root, R.id.class_name));
        assertEquals("GNWL3/WL3", row(seat, 0, R.id.status));
        assertEquals("Rs. 3628", text(root, R.id.fare));

        // Clicking a tab makes its text white and gives the other tab the theme colour; both
        // directions are checked.
        TextView first = seat.findViewById(R.id.first_tab), second = seat.findViewById(R.id.second_tab);
        second.performClick();
        assertEquals(seat.getResources().getColor(R.color.white), second.getCurrentTextColor());
        assertEquals(seat.getResources().getColor(R.color.apptheme_color), first.getCurrentTextColor());
        first.performClick();
        assertEquals(seat.getResources().getColor(R.color.white), first.getCurrentTextColor());
        assertEquals(seat.getResources().getColor(R.color.apptheme_color), second.getCurrentTextColor());
    }

    @Test
    public void seatScreenTellsOfADayWithoutTheTrainAndOfAClassItLacks() throws Exception {
        // 12627 runs on Mondays, Thursdays and Saturdays, in 2A, 3A and SL.
        LocalDate sunday = today.with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
        SeatAvailabilityActivity noRun = seatScreen("12627", "SBC", "NDLS", sunday, "SL");
        // This reply comes as a snackbar rather than as rows, so the test looks for it in the
        // decor view's tree.
        waitFor(() -> snackbar(noRun.getWindow().getDecorView(), "Train doesn’t run on the date queried."));
        LocalDate monday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // Monday is a running day, so only the missing 1A class can cause the second message.
        SeatAvailabilityActivity noClass = seatScreen("12627", "SBC", "NDLS", monday, "1A");
        waitFor(() -> snackbar(noClass.getWindow().getDecorView(), "Train doesn’t have journey class queried."));
    }

    @Test
    public void seatFormWithAFieldLeftEmptyAsksForIt() throws Exception {
        MainActivity form = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView from = form.findViewById(R.id.from_station), to = form.findViewById(R.id.to_station);
        TextView train = form.findViewById(R.id.trainName);
        train.setText("12627");
        // Each click flags one empty field, in the order from station, to station, train number.
        // Each step fills the field the previous click flagged and clears the next.
        form.findViewById(R.id.search).performClick();
        // String.valueOf turns a missing error into the text "null", so a field with no error
        // fails the comparison instead of throwing.
        assertEquals("Select Suggest Station", String.valueOf(from.getError()));
        pick(form, R.id.from_station, "Beng", "Bengaluru City");
        form.findViewById(R.id.search).performClick();
        assertEquals("Select Suggest Station", String.valueOf(to.getError()));
        pick(form, R.id.to_station, "New", "New Delhi");
        train.setText("");
        form.findViewById(R.id.search).performClick();
        assertEquals("Type Train No.", String.valueOf(train.getError()));

        AvailableTrain noDate = new AvailableTrain();
        noDate.setNumber("12627");
        noDate.setFromStationCode("SBC");
        noDate.setToStationCode("NDLS");
        // The prefilled train carries an empty journey date, leaving this form with every field
        // set except the date.
        noDate.setJourneyDate("");
        MainActivity prefilled = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("value", noDate)).setup().get();
        prefilled.findViewById(R.id.search).performClick();
        assertEquals("Select Journey Date", String.valueOf(((TextView) prefilled.findViewById(R.id.date_calender)).getError()));
        // Runs any tasks still posted to the main looper, so a start queued after one of the
        // clicks would show up in the two checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertNull(shadowOf(prefilled).peekNextStartedActivity());
    }
}
