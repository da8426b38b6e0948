/*
 * Stand-in for the railway information service the app reads (Retrofit/ApiServices.java), used in tests.
 * A plain HTTP server on localhost that answers every ApiServices path (base http://localhost:8089/) and the
 * two fallback-host paths (http://fallback.example/..., reached through the JVM proxy setting
 * -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8089, so they arrive as absolute-form URIs). Every reply is
 * computed from the data set in RailwayData (railway/stub/railway-data.json) and the time of the request.
 * Start: java -cp <classes>:stubs/railway/resources:<gson-2.8.5.jar> railway.stub.RailwayServer [port]
 * (port 8089 by default), or in-process: RailwayServer.start(8089) ... stop().
 */
package railway.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import railway.stub.RailwayData.Quota;
import railway.stub.RailwayData.Seats;
import railway.stub.RailwayData.Station;
import railway.stub.RailwayData.Stop;
import railway.stub.RailwayData.Train;

/**
 * Serves JSON and CSV over HTTP on the loopback address from the RailwayData set and a swappable
 * clock, which live positions, arrivals and day offsets read. handle decodes the raw path into
 * segments, keeping a literal plus sign, and dispatches on them: the CSV path, the prediction
 * path, or a v2 endpoint whose remaining segments must be exactly the expected key/value pairs
 * followed by apikey and a value. Any other path gets a 404 with an error body. A RuntimeException
 * in a handler becomes response_code 405 inside an HTTP 200 reply. The seat and fare endpoints
 * find the train and stations among their values whatever order they arrive in.
 */
public class RailwayServer {
    private final HttpServer server;
    private final RailwayData data = RailwayData.load();
    private final Gson gson = new Gson();
    private volatile Clock clock = Clock.systemDefaultZone();

    private RailwayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static RailwayServer start(int port) {
        try {
            RailwayServer railway = new RailwayServer(port);
            railway.server.start();
            return railway;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The "now" of live positions, arrivals and day offsets (tests may fix it). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Railway API stand-in listening on http://localhost:" + port + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Absolute-form URIs (through the proxy) and origin-form ones alike: only the path counts.
        String[] raw = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/", -1);
        List<String> seg = new ArrayList<>();
        for (String s : raw) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        Object reply = null;
        String csv = null;
        try {
            if (seg.size() == 1 && seg.get(0).equals("offline_details.csv")) csv = offlineCsv();
            else if (seg.size() >= 3 && seg.subList(0, 3).equals(Arrays.asList("sytanex", "welcome", "get_prediction")))
                reply = prediction(values(seg.subList(3, seg.size()), false, "date", "wt_list_no", "type", "class"));
            else if (seg.size() >= 2 && seg.get(0).equals("v2")) reply = v2(seg.get(1), seg.subList(2, seg.size()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = obj("response_code", 405);
        }
        byte[] body;
        if (csv != null) {
            body = csv.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/csv");
        } else if (reply != null) {
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            body = "{\"error\":\"unknown path\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(reply != null || csv != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object v2(String endpoint, List<String> rest) {
        String[] v;
        switch (endpoint) {
            case "between": return (v = values(rest, true, "source", "dest", "date")) == null ? null : between(v[0], v[1], v[2]);
            case "code-to-name": return (v = values(rest, true, "code")) == null ? null
                    : obj("response_code", data.station(v[0]) != null ? 200 : 404, "stations", stationList(v[0], true));
            case "suggest-station": return (v = values(rest, true, "name")) == null ? null
                    : obj("response_code", 200, "stations", stationList(v[0], false));
            case "suggest-train": return (v = values(rest, true, "train")) == null ? null : suggestTrain(v[0]);
            case "route": return (v = values(rest, true, "train")) == null ? null : route(v[0]);
            case "live": return (v = values(rest, true, "train", "date")) == null ? null : live(v[0], v[1]);
            case "arrivals": return (v = values(rest, true, "station", "hours")) == null ? null : arrivals(v[0], v[1]);
            case "pnr-status": return (v = values(rest, true, "pnr")) == null ? null : pnr(v[0]);
            case "check-seat": return (v = values(rest, true, "train", "source", "dest", "date", "pref", "quota")) == null ? null
                    : checkSeat(v[0], v[1], v[2], v[3], v[4], v[5]);
            case "fare": return (v = values(rest, true, "train", "source", "dest", "age", "pref", "quota", "date")) == null ? null
                    : fare(v[0], v[1], v[2], v[3], v[4], v[5]);
            default: return null;
        }
    }

    /** The values of the key/value segments if they match the keys exactly (then apikey/...), else null. */
    private static String[] values(List<String> rest, boolean apikey, String... keys) {
        int n = keys.length * 2 + (apikey ? 2 : 0);
        if (rest.size() != n || (apikey && !rest.get(n - 2).equals("apikey"))) return null;
        String[] v = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            if (!rest.get(2 * i).equals(keys[i])) return null;
            v[i] = rest.get(2 * i + 1);
        }
        return v;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private List<Object> stationList(String word, boolean exactCode) {
        List<Object> list = new ArrayList<>();
        String w = word.trim().toLowerCase();
        for (Station s : data.stations) {
            boolean hit = exactCode ? s.code.equalsIgnoreCase(w) : s.code.toLowerCase().startsWith(w) || s.name.toLowerCase().startsWith(w);
            if (hit) list.add(stationObj(s));
        }
        return list;
    }

    private Map<String, Object> stationObj(Station s) {
        return obj("name", s.name, "code", s.code);
    }

    private Map<String, Object> stationOf(Stop stop) {
        return stationObj(data.station(stop.code));
    }

    private List<Object> days(Train t) {
        List<Object> list = new ArrayList<>();
        for (DayOfWeek d : DayOfWeek.values()) {
            String code = d.name().substring(0, 3);
            list.add(obj("code", code, "runs", t.runs.contains(code) ? "Y" : "N"));
        }
        return list;
    }

    private List<Object> classes(Train t) {
        List<Object> list = new ArrayList<>();
        for (RailwayData.ClassInfo c : data.classes) list.add(obj("code", c.code, "available", RailwayData.seats(t, c.code) != null ? "Y" : "N"));
        return list;
    }

    private static String hm(long minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String hm(LocalDateTime time) {
        return time.format(RailwayData.HM);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    // E1
    private Object between(String source, String dest, String date) {
        Station from = data.station(source), to = data.station(dest);
        LocalDate day = RailwayData.parseDate(date);
        if (day == null) return obj("response_code", 405, "trains", new ArrayList<>());
        List<Object> trains = new ArrayList<>();
        for (Train t : data.trains) {
            int i = from == null ? -1 : RailwayData.stopIndex(t, from.code), j = to == null ? -1 : RailwayData.stopIndex(t, to.code);
            if (i < 0 || j <= i) continue;
            Stop a = t.stops.get(i), b = t.stops.get(j);
            LocalDate start = RailwayData.startDate(a, day);
            if (!RailwayData.runsOn(t, start)) continue;
            long travel = Duration.between(RailwayData.departure(a, start), RailwayData.arrival(b, start)).toMinutes();
            trains.add(obj("number", t.number, "name", t.name, "src_departure_time", a.dep, "dest_arrival_time", b.arr,
                    "travel_time", hm(travel), "from_station", stationOf(a), "to_station", stationOf(b),
                    "days", days(t), "classes", classes(t)));
        }
        return obj("response_code", trains.isEmpty() ? 404 : 200, "trains", trains);
    }

    // E4
    private Object suggestTrain(String word) {
        List<Object> list = new ArrayList<>();
        String w = word.trim().toLowerCase();
        for (Train t : data.trains) if (t.number.startsWith(w) || t.name.toLowerCase().startsWith(w)) list.add(obj("name", t.name, "number", t.number));
        return obj("response_code", 200, "trains", list);
    }

    // E5
    private Object route(String number) {
        Train t = data.train(number);
        if (t == null) return obj("response_code", 404, "route", new ArrayList<>());
        List<Object> route = new ArrayList<>();
        for (Stop s : t.stops) route.add(obj("scharr", s.arr, "schdep", s.dep, "distance", String.valueOf(s.km), "day", String.valueOf(s.day), "station", stationOf(s)));
        return obj("response_code", 200, "train", obj("number", t.number, "name", t.name, "classes", classes(t)), "route", route);
    }

    // E6: the date is the run's start date at the origin
    private Object live(String number, String date) {
        Train t = data.train(number);
        LocalDate start = RailwayData.parseDate(date);
        if (t == null) return obj("response_code", 404);
        if (start == null) return obj("response_code", 405);
        if (!RailwayData.runsOn(t, start)) return obj("response_code", 210);
        LocalDateTime now = LocalDateTime.now(clock);
        List<Object> route = new ArrayList<>();
        String position = "Yet to start from " + data.station(t.stops.get(0).code).name + " at " + t.stops.get(0).dep;
        int last = t.stops.size() - 1;
        for (int i = 0; i <= last; i++) {
            Stop s = t.stops.get(i);
            int late = RailwayData.lateMinutes(t, start, i);
            LocalDateTime arr = RailwayData.arrival(s, start), actArr = arr.plusMinutes(late), actDep = RailwayData.departure(s, start).plusMinutes(late);
            boolean arrived = !now.isBefore(actArr), departed = i < last && !now.isBefore(actDep);
            String name = data.station(s.code).name;
            if (arrived) position = i == last ? "Reached " + name + " at " + hm(actArr)
                    : departed ? "Departed from " + name + " at " + hm(actDep) : "Arrived at " + name + " at " + hm(actArr);
            route.add(obj("has_arrived", arrived, "has_departed", departed, "scharr", s.arr, "schdep", s.dep,
                    "actarr", hm(actArr), "actdep", hm(actDep), "scharr_date", arr.toLocalDate().format(RailwayData.API_DATE),
                    "status", late == 0 ? "On Time" : late + " min late", "day", s.day, "latemin", late, "distance", s.km,
                    "station", stationOf(s)));
        }
        return obj("response_code", 200, "position", position, "train", obj("number", t.number, "name", t.name), "route", route);
    }

    // E7: runs at the station whose expected arrival falls within the next hours
    private Object arrivals(String code, String hours) {
        Station station = data.station(code);
        if (station == null) return obj("response_code", 404, "trains", new ArrayList<>());
        LocalDateTime now = LocalDateTime.now(clock), end = now.plusHours(Integer.parseInt(hours.trim()));
        List<LocalDateTime> times = new ArrayList<>();
        List<Object> trains = new ArrayList<>();
        for (Train t : data.trains) {
            int i = RailwayData.stopIndex(t, station.code);
            if (i < 0) continue;
            Stop s = t.stops.get(i);
            for (LocalDate d = now.toLocalDate().minusDays(1); !d.isAfter(end.toLocalDate()); d = d.plusDays(1)) {
                LocalDate start = RailwayData.startDate(s, d);
                LocalDateTime act = RailwayData.arrival(s, start).plusMinutes(RailwayData.lateMinutes(t, start, i));
                if (!RailwayData.runsOn(t, start) || act.isBefore(now) || !act.isBefore(end)) continue;
                int at = 0;
                while (at < times.size() && !times.get(at).isAfter(act)) at++;
                times.add(at, act);
                trains.add(at, obj("number", t.number, "name", t.name, "scharr", s.arr, "actarr", hm(act)));
            }
        }
        return obj("response_code", 200, "trains", trains);
    }

    // E8
    private Object pnr(String number) {
        RailwayData.Pnr p = null;
        for (RailwayData.Pnr candidate : data.pnrs) if (candidate.pnr.equals(number.trim())) p = candidate;
        if (p == null) return obj("response_code", 221);
        if (p.flushed) return obj("response_code", 220);
        Train t = data.train(p.train);
        LocalDate start = today().plusDays(p.dayOffset);
        while (!RailwayData.runsOn(t, start)) start = start.plusDays(1);
        Stop from = t.stops.get(RailwayData.stopIndex(t, p.from)), to = t.stops.get(RailwayData.stopIndex(t, p.to));
        List<Object> passengers = new ArrayList<>();
        for (RailwayData.Passenger x : p.passengers)
            passengers.add(obj("no", String.valueOf(passengers.size() + 1), "booking_status", x.booking, "current_status", x.current));
        return obj("response_code", 200, "doj", start.plusDays(from.day - 1).format(RailwayData.API_DATE), "chart_prepared", p.chart,
                "train", obj("number", t.number, "name", t.name), "from_station", stationOf(from), "to_station", stationOf(to),
                "journey_class", obj("code", p.cls), "passengers", passengers);
    }

    /** The train among the values (callers mix up the train/source/dest roles). */
    private Train pickTrain(String... values) {
        for (String v : values) if (data.train(v) != null) return data.train(v);
        return null;
    }

    /** Stop indexes {from, to} from the station values among the others (missing ones: origin/terminus); null if a station is not on the train. */
    private int[] pickStops(Train t, String... values) {
        List<Integer> found = new ArrayList<>();
        for (String v : values) {
            Station s = data.train(v) == null ? data.station(v) : null;
            if (s == null) continue;
            int i = RailwayData.stopIndex(t, s.code);
            if (i < 0) return null;
            found.add(i);
        }
        int last = t.stops.size() - 1;
        if (found.isEmpty()) return new int[]{0, last};
        int a = found.get(0), b = found.size() > 1 ? found.get(1) : (a == last ? 0 : last);
        return new int[]{Math.min(a, b), Math.max(a, b)};
    }

    // E9
    private Object checkSeat(String train, String source, String dest, String date, String pref, String quota) {
        Train t = pickTrain(train, source, dest);
        if (t == null) return obj("response_code", 404);
        int[] ij = pickStops(t, train, source, dest);
        LocalDate day = RailwayData.parseDate(date);
        if (ij == null || day == null) return obj("response_code", 405);
        Stop from = t.stops.get(ij[0]);
        if (!RailwayData.runsOn(t, RailwayData.startDate(from, day))) return obj("response_code", 210);
        Seats seats = RailwayData.seats(t, pref);
        if (seats == null) return obj("response_code", 211);
        Quota q = data.quota(quota);
        List<Object> availability = new ArrayList<>();
        for (LocalDate d = day; availability.size() < 6; d = d.plusDays(1)) {
            if (RailwayData.runsOn(t, RailwayData.startDate(from, d)))
                availability.add(obj("date", d.format(RailwayData.API_DATE), "status", data.availability(t, seats, q, ChronoUnit.DAYS.between(today(), d))));
        }
        return obj("response_code", 200, "train", obj("number", t.number, "name", t.name, "days", days(t), "classes", classes(t)),
                "from_station", stationOf(from), "to_station", stationOf(t.stops.get(ij[1])), "availability", availability);
    }

    // E10
    private Object fare(String train, String source, String dest, String age, String pref, String quota) {
        Train t = pickTrain(train, source, dest);
        int[] ij = t == null ? null : pickStops(t, train, source, dest);
        RailwayData.ClassInfo rate = null;
        for (RailwayData.ClassInfo c : data.classes) if (c.code.equalsIgnoreCase(pref)) rate = c;
        if (ij == null || rate == null || RailwayData.seats(t, pref) == null) return obj("fare", "null");
        if (age.trim().matches("\\d{1,3}") && Integer.parseInt(age.trim()) < 5) return obj("fare", "0");
        int km = t.stops.get(ij[1]).km - t.stops.get(ij[0]).km;
        return obj("fare", String.valueOf(Math.round(km * rate.perKm * data.quota(quota).fareFactor)));
    }

    // E11 (fallback host, no apikey)
    private Object prediction(String[] v) {
        if (v == null) return null;
        String digits = v[1].replaceAll("\\D", "");
        if (digits.isEmpty() || digits.length() > 6) return obj("status", "0", "prediction_percentage", "0");
        double perWl = data.prediction.perWaitlist.getOrDefault(v[2].trim(), 3.0);
        double factor = data.prediction.classFactor.getOrDefault(v[3].trim().toLowerCase(), 1.0);
        long percent = Math.max(0, Math.min(99, Math.round(data.prediction.base - Integer.parseInt(digits) * perWl * factor)));
        return obj("status", "1", "prediction_percentage", String.valueOf(percent));
    }

    // E12 (fallback host)
    private String offlineCsv() {
        StringBuilder csv = new StringBuilder("trainNo,trainName,seq,cStationCode,cStation,arrivalTime,departureTime,distance,fromStationCode,fromStation,toStationCode,toStation\n");
        for (Train t : data.trains) {
            Station first = data.station(t.stops.get(0).code), last = data.station(t.stops.get(t.stops.size() - 1).code);
            for (int i = 0; i < t.stops.size(); i++) {
                Stop s = t.stops.get(i);
                csv.append(String.join(",", t.number, t.name, String.format("%02d", i + 1), s.code, data.station(s.code).name,
                        s.arr, s.dep, String.valueOf(s.km), first.code, first.name, last.code, last.name)).append('\n');
            }
        }
        return csv.toString();
    }
}
