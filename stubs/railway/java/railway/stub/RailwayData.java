/*
 * Stand-in for the railway information service the app reads (Retrofit/ApiServices.java), used in tests:
 * this is its data set (stations, trains with stops, running days and classes, fares, quotas, bookings,
 * PNRs, prediction factors), loaded from the class path resource railway/stub/railway-data.json, with the
 * schedule arithmetic the replies are computed with. The server is RailwayServer; start it with
 *   java -cp <classes>:stubs/railway/resources:<gson-2.8.5.jar> railway.stub.RailwayServer [port]
 * (port 8089 by default), or in-process with RailwayServer.start(port).
 */
package railway.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds a railway data set that Gson fills from the class-path resource railway-data.json, plus
 * lookups and schedule arithmetic. Stops carry a 1-based day number, so a run's start date is the
 * stop's date minus (day - 1), and arrivals and departures are rebuilt from that start; a
 * departure clock time earlier than the arrival rolls over to the next day. Lateness is a fixed 0
 * to 45 minutes per train and start date, scaled by stop position so that only the last stop gets
 * all of it. Availability compares bookings with the quota's share of seats, and RAC is offered
 * only to a full-share quota.
 */
public class RailwayData {
    public static class Station { public String code, name; }
    public static class ClassInfo { public String code; public double perKm; }
    public static class Quota { public String code, wl; public int share; public double fareFactor; }
    public static class Seats { public String code; public int seats, rac; }
    public static class Stop { public String code, arr, dep; public int day, km; }
    public static class Train {
        public String number, name;
        public List<String> runs;
        public List<Seats> classes;
        public List<Stop> stops;
    }
    public static class Booking { public String train; @com.google.gson.annotations.SerializedName("class") public String cls; public int[] booked; }
    public static class Passenger { public String booking, current; }
    public static class Pnr {
        public String pnr, train, from, to;
        @com.google.gson.annotations.SerializedName("class") public String cls;
        public int dayOffset;
        public boolean chart, flushed;
        public List<Passenger> passengers;
    }
    public static class Prediction { public int base; public Map<String, Double> perWaitlist, classFactor; }

    public List<Station> stations;
    public List<ClassInfo> classes;
    public List<Quota> quotas;
    public List<Train> trains;
    public List<Booking> bookings;
    public List<Pnr> pnrs;
    public Prediction prediction;

    public static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] DATE_PATTERNS = {"d-M-yyyy", "d MMM, yyyy", "d MMM,yyyy", "d MMM yyyy", "yyyy-M-d", "d/M/yyyy", "d-MMM-yyyy", "yyyyMMdd"};

    public static RailwayData load() {
        try (Reader in = new InputStreamReader(RailwayData.class.getResourceAsStream("railway-data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, RailwayData.class);
        } catch (Exception e) {
            throw new IllegalStateException("railway-data.json not on the class path", e);
        }
    }

    /** Parses the date formats the app sends (dd-MM-yyyy, "05 Mar, 2019", yyyy-M-d, ...); null if none fits. */
    public static LocalDate parseDate(String text) {
        for (String pattern : DATE_PATTERNS) {
            try {
                return LocalDate.parse(text.trim(), new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.ENGLISH));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public Station station(String codeOrName) {
        for (Station s : stations) if (s.code.equalsIgnoreCase(codeOrName.trim()) || s.name.equalsIgnoreCase(codeOrName.trim())) return s;
        return null;
    }

    public Train train(String number) {
        for (Train t : trains) if (t.number.equals(number.trim())) return t;
        return null;
    }

    public Quota quota(String code) {
        for (Quota q : quotas) if (q.code.equalsIgnoreCase(code)) return q;
        return quotas.get(0);
    }

    public static int stopIndex(Train t, String code) {
        for (int i = 0; i < t.stops.size(); i++) if (t.stops.get(i).code.equals(code)) return i;
        return -1;
    }

    public static Seats seats(Train t, String cls) {
        for (Seats s : t.classes) if (s.code.equalsIgnoreCase(cls)) return s;
        return null;
    }

    public static boolean runsOn(Train t, LocalDate startDate) {
        return t.runs.contains(startDate.getDayOfWeek().name().substring(0, 3));
    }

    /** Start date at the origin of a run that is at the given stop on the given date. */
    public static LocalDate startDate(Stop stop, LocalDate dateAtStop) {
        return dateAtStop.minusDays(stop.day - 1);
    }

    public static LocalDateTime arrival(Stop stop, LocalDate start) {
        return start.plusDays(stop.day - 1).atTime(LocalTime.parse(stop.arr));
    }

    public static LocalDateTime departure(Stop stop, LocalDate start) {
        LocalDateTime dep = start.plusDays(stop.day - 1).atTime(LocalTime.parse(stop.dep));
        return dep.isBefore(arrival(stop, start)) ? dep.plusDays(1) : dep;
    }

    /** Minutes late at stop i of a run, derived from train number and start date; grows along the route. */
    public static int lateMinutes(Train t, LocalDate start, int i) {
        int late = (int) Math.floorMod(Long.parseLong(t.number) * 31 + start.toEpochDay() * 7, 46L);
        return t.stops.size() < 2 ? 0 : late * i / (t.stops.size() - 1);
    }

    /** Seats booked on a train/class for a journey date that is daysFromToday days ahead. */
    public int booked(Train t, String cls, long daysFromToday) {
        for (Booking b : bookings) {
            if (b.train.equals(t.number) && b.cls.equalsIgnoreCase(cls)) {
                return b.booked[(int) Math.max(0, Math.min(b.booked.length - 1, daysFromToday))];
            }
        }
        return 0;
    }

    /** "AVAILABLE-0045", "RAC 5" or e.g. "GNWL12/WL12", from seats booked against the quota's share of the capacity. */
    public String availability(Train t, Seats seats, Quota quota, long daysFromToday) {
        int capacity = seats.seats * quota.share / 100;
        int booked = booked(t, seats.code, daysFromToday) * quota.share / 100;
        if (booked < capacity) return String.format("AVAILABLE-%04d", capacity - booked);
        int next = booked - capacity + 1;
        int rac = quota.share == 100 ? seats.rac : 0;
        if (next <= rac) return "RAC " + next;
        return quota.wl + (next - rac) + "/WL" + (next - rac);
    }
}
