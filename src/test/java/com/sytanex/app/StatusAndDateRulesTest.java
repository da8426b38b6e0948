/*
 * Checks rules that need no server: the code SeatAvailabilityActivity and PnrStatusActivity give
 * each status string, the prediction a seat code leads to, and the AppUtils date conversions and
 * delay text. The activities are built but not set up, so no lifecycle runs and their methods are
 * called directly.
 */
package com.sytanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sytanex.app.models.AppUtils;
import com.sytanex.app.models.SeatStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The seat and PNR status classification with its prediction codes, and the date and delay helpers. */
@RunWith(RobolectricTestRunner.class)
public class StatusAndDateRulesTest {

    @Test
    public void statusesMapToPredictionCodes() {
        // get() without setup() means onCreate never runs, so only methods that need no views or
        // server can be called.
        SeatAvailabilityActivity seat = Robolectric.buildActivity(SeatAvailabilityActivity.class).get();
        assertEquals("4", seat.classifyStatus("AVAILABLE-0045"));
        assertEquals("4", seat.classifyStatus("RAC 5"));
        assertEquals("4", seat.classifyStatus("CNF"));
        assertEquals("6", seat.classifyStatus("NOT AVAILABLE"));
        assertEquals("6", seat.classifyStatus("REGRET/WL50"));
        // A waitlist status gives a pair. The number after the slash becomes the second part, and
        // the prefix picks the first: GN gives 2, PQ gives 1 and TQ gives 3.
        assertEquals("2/5", seat.classifyStatus("GNWL12/WL5"));
        assertEquals("1/3", seat.classifyStatus("PQWL7/WL3"));
        assertEquals("3/4", seat.classifyStatus("TQWL9/WL4"));
        assertEquals("5", seat.classifyStatus("TRAIN CANCELLED"));
        // blockingFirst waits for the first item the RxJava stream emits. Code 4 gives 100, code 6
        // gives 0, and code 5 gives no prediction at all.
        assertEquals("100", seat.resolvePrediction(new SeatStatus("CNF", "", null), "4").blockingFirst().getPrediction());
        assertEquals("0", seat.resolvePrediction(new SeatStatus("REGRET", "", null), "6").blockingFirst().getPrediction());
        assertNull(seat.resolvePrediction(new SeatStatus("TRAIN CANCELLED", "", null), "5").blockingFirst().getPrediction());

        PnrStatusActivity pnr = Robolectric.buildActivity(PnrStatusActivity.class).get();
        assertEquals("4", pnr.mapStatusCode("CNF/B4/33"));
        assertEquals("4", pnr.mapStatusCode("RAC/14/GN"));
        assertEquals("6", pnr.mapStatusCode("REGRET"));
        assertEquals("7", pnr.mapStatusCode("CAN"));
        // PNR waitlists take their number from the middle field, and WL and RLWL both map to 2.
        assertEquals("2/12", pnr.mapStatusCode("WL/12/GN"));
        assertEquals("2/18", pnr.mapStatusCode("RLWL/18/WL"));
        assertEquals("1/5", pnr.mapStatusCode("PQWL/5/WL"));
        assertEquals("3/3", pnr.mapStatusCode("TQWL/3/WL"));
        // A WL status with TQ in its last field gives 5, not the 3 pair that TQWL gets.
        assertEquals("5", pnr.mapStatusCode("WL/7/TQ"));
    }

    @Test
    public void datesConvertToApiAndDisplayFormatsAndLateTrainsShowDelay() {
        // Built with the default locale, so the month abbreviation matches whatever the running
        // locale gives.
        String display = LocalDate.of(2026, 3, 5).format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.getDefault()));
        // Year-month-day input with single-digit parts is reordered and padded to the API form.
        assertEquals("05-03-2026", AppUtils.formatDate("2026-3-5"));   // the live-train date picker
        assertEquals("05-03-2026", AppUtils.formatDate(display));      // the seat form's date picker
        assertEquals("05-03-2026", AppUtils.formatDate("05-03-2026"));
        assertEquals(display, AppUtils.formatDisplayDate("05-03-2026"));
        // A second time later than the first gives Delay; an equal or earlier second time gives On
        // Time.
        assertEquals("Delay", AppUtils.getTrainStatus("9:05", "10:20"));
        assertEquals("On Time", AppUtils.getTrainStatus("10:05", "10:05"));
        assertEquals("On Time", AppUtils.getTrainStatus("10:05", "9:55"));
    }
}
