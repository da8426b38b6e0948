/*
 * Tests train searches and routes served from the offline timetable that the dashboard downloads
 * and imports at start-up. The first test follows intents from the find-train form to
 * OfflineTrainsActivity and then to TrainDetailsActivity, using the FindTrainsTest helpers. The
 * second waits for the import and opens TrainDetailsActivity directly with a train number. The
 * third queries OfflineDataDao.getTrains to pin down which rows a from/to search returns.
 */
package com.sytanex.app;

import static com.sytanex.app.FindTrainsTest.count;
import static com.sytanex.app.FindTrainsTest.findTrainForm;
import static com.sytanex.app.FindTrainsTest.pick;
import static com.sytanex.app.FindTrainsTest.row;
import static com.sytanex.app.FindTrainsTest.started;
import static com.sytanex.app.FindTrainsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sytanex.app.RoomSqlite.AppDatabase;
import com.sytanex.app.RoomSqlite.Daoclasses.OfflineDataDao;
import com.sytanex.app.models.OfflineTrain;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** J15 offline search between stations, J16 a train's route from the offline table; the timetable import. */
public class OfflineTrainsTest extends AppTest {

    @Test
    public void offlineSearchListsTrainsFromTheImportedTimetable() throws Exception {
        FindTrainActivity form = findTrainForm();
        pick(form, R.id.from_station, "Kan", "Kanpur Central");
        pick(form, R.id.to_station, "New", "New Delhi");
        // The offline search carries station codes, not the names shown in the fields.
        form.findViewById(R.id.fare_search).performClick();

        Intent intent = started(form);
        assertEquals(OfflineTrainsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CNB", intent.getStringExtra("from_station"));
        assertEquals("NDLS", intent.getStringExtra("to_station"));
        OfflineTrainsActivity list = Robolectric.buildActivity(OfflineTrainsActivity.class, intent).setup().get();
        // not_found stays hidden when at least one train matches.
        assertEquals(View.GONE, list.findViewById(R.id.not_found).getVisibility());
        // 12301 HWH -> CNB -> NDLS; 12004 also stops at CNB but ends at LKO
        assertEquals(1, count(list));
        View train = row(list, 0);
        assertEquals("12301", text(train, R.id.train_number));
        assertEquals("Howrah Rajdhani Express", text(train, R.id.train_name));
        assertEquals("CNB", text(train, R.id.station_code));
        // The departure is the CNB stop's time, not the time the train leaves its origin, because
        // the listed row is the from-station's stop.
        assertEquals("04:40", text(train, R.id.departure_time));

        // Tapping a row must open TrainDetailsActivity with the train number under "TRAINNO".
        train.performClick();
        Intent details = started(list);
        assertEquals(TrainDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12301", details.getStringExtra("TRAINNO"));
    }

    @Test
    public void offlineRouteListsTheTrainsStops() throws Exception {
        DashboardActivityNew dashboard = Robolectric.buildActivity(DashboardActivityNew.class).setup().get();
        // The dashboard is built only to trigger the import. TrainDetailsActivity reads the
        // offline table, so the test waits until it has rows.
        waitFor(() -> AppDatabase.getInstance(dashboard).getOfflineDataDao().count() > 0);

        Intent intent = new Intent().putExtra("TRAINNO", "12627");
        TrainDetailsActivity route = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup().get();
        // The title uses the train's first and last stations in brackets.
        assertEquals("12627-Karnataka Express (Bengaluru City-New Delhi)", text(route.getWindow().getDecorView(), R.id.title));
        assertEquals(4, count(route));
        assertEquals("Bengaluru City", text(row(route, 0), R.id.station_name));
        View bhopal = row(route, 2);
        assertEquals("Bhopal Jn", text(bhopal, R.id.station_name));
        assertEquals("BPL", text(bhopal, R.id.station_code));
        assertEquals("21:10", text(bhopal, R.id.arrival_time));
        // Distance is stored and shown as text, in the same units the timetable gives.
        assertEquals("1540", text(bhopal, R.id.distance));
    }

    @Test
    public void importedTimetableFindsTrainsEndingAtTheDestinationOnly() throws Exception {
        // the dashboard's start-up download of offline_details.csv goes through DatabaseUtils.importDatabase
        DashboardActivityNew dashboard = Robolectric.buildActivity(DashboardActivityNew.class).setup().get();
        OfflineDataDao dao = AppDatabase.getInstance(dashboard).getOfflineDataDao();
        waitFor(() -> dao.count() > 0);
        // 19 rows is the whole downloaded timetable, the same count the launch tests expect.
        assertEquals(19, dao.count());

        OfflineTrain nagpur = dao.getByTrainNo("12627").get(1);
        // seq is kept as zero-padded text, and the stop's code and name are read from the public
        // cStationCode and cStation fields.
        assertEquals("02", nagpur.getSeq());
        assertEquals("NGP", nagpur.cStationCode);
        assertEquals("Nagpur", nagpur.cStation);
        assertEquals("15:30", nagpur.getArrivalTime());
        assertEquals("15:40", nagpur.getDepartureTime());
        assertEquals("1150", nagpur.getDistance());
        assertEquals("SBC", nagpur.getFromStationCode());
        assertEquals("Bengaluru City", nagpur.getFromStation());
        assertEquals("NDLS", nagpur.getToStationCode());
        assertEquals("New Delhi", nagpur.getToStation());

        // a train starting at the from-station: its stop rows
        List<OfflineTrain> fromOrigin = dao.getTrains("MMCT", "NDLS");
        assertEquals(3, fromOrigin.size());
        for (OfflineTrain stop : fromOrigin) assertEquals("12951", stop.getTrainNo());
        // a train stopping at the from-station: that stop's row
        List<OfflineTrain> throughStop = dao.getTrains("BPL", "NDLS");
        assertEquals(1, throughStop.size());
        assertEquals("12627", throughStop.get(0).getTrainNo());
        assertEquals("BPL", throughStop.get(0).cStationCode);
        // 12951 runs MMCT -> NDLS, not back; no train ends at CNB though 12004 passes it
        assertTrue(dao.getTrains("NDLS", "MMCT").isEmpty());
        // CNB is a stop of 12004 but not its destination, so nothing matches.
        assertTrue(dao.getTrains("NDLS", "CNB").isEmpty());
    }
}
