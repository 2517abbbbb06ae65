// Stand-in for the airline's web API, used by the tests and the start command: a small HTTP server
// on 127.0.0.1 that answers the calls the app makes (token, aircraft, airlines, flight status,
// lounges) from the JSON files in stubs/data. It is not the real service and checks no real keys.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the airline's web API.
 *
 * <pre>
 *   FlightApiStub api = new FlightApiStub();
 *   String base = api.start();          // "http://127.0.0.1:PORT/v1/"
 *   ...                                 // point the app's URLs at base
 *   api.revokeTokens();                 // every token issued so far is now rejected (401)
 *   api.stop();
 * </pre>
 *
 * Routes, all under {@code /v1/}:
 * <ul>
 * <li>{@code POST oauth/token} with form fields client_id, client_secret and
 * grant_type=client_credentials: a new random bearer token (400 when the form is incomplete or the
 * grant type is another one).</li>
 * <li>Every other route needs {@code Authorization: Bearer <token issued here>}, else 401 with a body
 * that contains "Not Authorized".</li>
 * <li>{@code GET references/aircraft}, {@code GET references/airlines}.</li>
 * <li>{@code GET operations/flightstatus/{flight}/{yyyy-MM-dd}},
 * {@code .../flightstatus/route/{dep}/{arr}/{yyyy-MM-dd}},
 * {@code .../flightstatus/departures/{airport}/{from}/{to}},
 * {@code .../flightstatus/arrivals/{airport}/{from}/{to}} with from/to as yyyy-MM-ddTHH:mm, local
 * time at the airport.</li>
 * <li>{@code GET offers/lounges/{airport}?cabinClass=X} or {@code ?tierCode=Y}.</li>
 * </ul>
 * No match gives 404 with a ProcessingErrors body. Flight times are computed for the asked date from
 * the daily timetable; statuses and actual times come from the current time. A list of one item is
 * sent as that single object.
 */
public class FlightApiStub {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter LOCAL_MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
    private static final DateTimeFormatter UTC_MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'");
    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");
    /** Longest departures/arrivals window accepted, so a query cannot ask for years of flights. */
    private static final Duration MAX_WINDOW = Duration.ofDays(7);
    private static final String TOKEN_LIFETIME_SECONDS = "21600";

    private static final String[] FEATURE_KEYS = {
            "NonSmokingLounge", "Restrooms", "ShowerFacilities", "RelaxingRooms", "MeetingRooms",
            "OfficeUnits", "CopyMachine", "FaxMachine", "MAMPrinter", "CreditCardTelephone",
            "FreeLocalTelephoneCalls", "PCWithInternetAccess", "DataPortForLaptops", "WLANFacility", "TV"};
    private static final String[] MAGAZINE_KEYS = {"International", "Local", "German"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<String> requestLog = new CopyOnWriteArrayList<>();

    private final List<JsonObject> airlines;
    private final List<JsonObject> aircraft;
    private final Map<String, ZoneId> airportZones;
    private final List<ScheduledFlight> timetable;
    private final List<JsonObject> lounges;

    private volatile boolean unavailable = false;

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** Loads airlines.json, aircraft.json, timetable.json and lounges.json from stubs/data. */
    public FlightApiStub() {
        Path dataDir = findDataDir();
        airlines = objects(readJson(dataDir.resolve("airlines.json")).getAsJsonArray());
        aircraft = objects(readJson(dataDir.resolve("aircraft.json")).getAsJsonArray());
        JsonObject tt = readJson(dataDir.resolve("timetable.json")).getAsJsonObject();
        Map<String, ZoneId> zones = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : tt.getAsJsonObject("airportZones").entrySet()) {
            zones.put(e.getKey(), ZoneId.of(e.getValue().getAsString()));
        }
        airportZones = Collections.unmodifiableMap(zones);
        List<ScheduledFlight> flights = new ArrayList<>();
        for (JsonObject f : objects(tt.getAsJsonArray("flights"))) {
            flights.add(new ScheduledFlight(f, zones));
        }
        timetable = Collections.unmodifiableList(flights);
        lounges = objects(readJson(dataDir.resolve("lounges.json")).getAsJsonArray());
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts the server on 127.0.0.1 and a free port; returns the base URL, ending in "/v1/". */
    public synchronized String start() {
        return start(0);
    }

    /** Starts the server on 127.0.0.1 and the given port (0 for a free one); returns the base URL. */
    public synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the stub's port", e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "flight-api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
        return baseUrl;
    }

    /** Stops the server; issued tokens are forgotten. Safe to call twice. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
        tokens.clear();
    }

    /** The port listened on, or -1 when not started. */
    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    // ------------------------------------------------------------------ test controls

    /** Every token issued so far is rejected from now on (401); new sign-ins work as before. */
    public void revokeTokens() {
        tokens.clear();
    }

    private String issueToken() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        String token = sb.toString();
        tokens.add(token);
        return token;
    }

    /** When true, every call but the sign-in answers 503, as an overloaded service does. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** Requests received so far, as "METHOD /path?query", oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    // ------------------------------------------------------------------ HTTP dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawQuery = ex.getRequestURI().getRawQuery();
            String path = ex.getRequestURI().getPath();
            requestLog.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            Map<String, String> query = parseForm(rawQuery);
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/")) {
                if (!s.isEmpty()) {
                    seg.add(s);
                }
            }
            if (seg.isEmpty() || !seg.get(0).equals("v1")) {
                send(ex, 404, processingError("Resource not found", "NotFound"));
                return;
            }
            seg = seg.subList(1, seg.size());
            if (seg.size() == 2 && seg.get(0).equals("oauth") && seg.get(1).equals("token")) {
                token(ex);
                return;
            }
            if (unavailable) {
                send(ex, 503, processingError("Service unavailable", "TechnicalError"));
                return;
            }
            if (!authorized(ex)) {
                JsonObject body = new JsonObject();
                body.addProperty("Error", "Not Authorized");
                body.addProperty("Description", "Missing, unknown or revoked bearer token");
                ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                send(ex, 401, body);
                return;
            }
            if (!ex.getRequestMethod().equalsIgnoreCase("GET")) {
                send(ex, 405, processingError("Method not allowed", "ValidationError"));
                return;
            }
            String selfUrl = baseUrl + String.join("/", seg) + (rawQuery == null ? "" : "?" + rawQuery);
            Reply reply = route(seg, query, selfUrl);
            send(ex, reply.status, reply.body);
        } catch (RuntimeException e) {
            send(ex, 500, processingError("Stub error: " + e, "TechnicalError"));
        } finally {
            ex.close();
        }
    }

    private Reply route(List<String> seg, Map<String, String> query, String selfUrl) {
        String area = seg.size() > 1 ? seg.get(0) + "/" + seg.get(1) : "";
        switch (area) {
            case "references/aircraft":
                return aircraftReply(selfUrl);
            case "references/airlines":
                return airlinesReply(selfUrl);
            case "operations/flightstatus":
                return flightStatus(seg.subList(2, seg.size()), selfUrl);
            case "offers/lounges":
                if (seg.size() == 3) {
                    return loungesReply(seg.get(2), query, selfUrl);
                }
                break;
            default:
                break;
        }
        return new Reply(404, processingError("Resource not found", "NotFound"));
    }

    private void token(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equalsIgnoreCase("POST")) {
            send(ex, 405, oauthError("invalid_request", "use POST"));
            return;
        }
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        Map<String, String> form = parseForm(new String(raw, StandardCharsets.UTF_8));
        // Any non-empty client_id and client_secret are accepted here. An OAuth token endpoint
        // checks them against a registered client and refuses a mismatch with invalid_client.
        for (String field : new String[]{"client_id", "client_secret", "grant_type"}) {
            if (form.get(field) == null || form.get(field).isEmpty()) {
                send(ex, 400, oauthError("invalid_request", "missing " + field));
                return;
            }
        }
        if (!form.get("grant_type").equals("client_credentials")) {
            send(ex, 400, oauthError("unsupported_grant_type", "only client_credentials is supported"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", issueToken());
        body.addProperty("token_type", "bearer");
        // The lifetime is announced but never enforced: in this stub a token stays valid until
        // revokeTokens or stop. An OAuth server stops accepting a token once expires_in seconds
        // have passed.
        body.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        send(ex, 200, body);
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return false;
        }
        header = header.trim();
        if (header.length() < 7 || !header.substring(0, 7).equalsIgnoreCase("Bearer ")) {
            return false;
        }
        return tokens.contains(header.substring(7).trim());
    }

    // ------------------------------------------------------------------ references

    private Reply aircraftReply(String selfUrl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : aircraft) {
            JsonObject s = new JsonObject();
            s.addProperty("AircraftCode", a.get("code").getAsString());
            s.add("Names", names(a.get("name").getAsString()));
            s.addProperty("AirlineEquipCode", a.get("equipCode").getAsString());
            out.add(s);
        }
        JsonObject summaries = new JsonObject();
        summaries.add("AircraftSummary", list(out));
        JsonObject resource = new JsonObject();
        resource.add("AircraftSummaries", summaries);
        resource.add("Meta", meta(selfUrl));
        return new Reply(200, wrap("AircraftResource", resource));
    }

    private Reply airlinesReply(String selfUrl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : airlines) {
            JsonObject s = new JsonObject();
            s.addProperty("AirlineID", a.get("code").getAsString());
            s.addProperty("AirlineID_ICAO", a.get("icao").getAsString());
            s.add("Names", names(a.get("name").getAsString()));
            out.add(s);
        }
        JsonObject list = new JsonObject();
        list.add("Airline", list(out));
        JsonObject resource = new JsonObject();
        resource.add("Airlines", list);
        resource.add("Meta", meta(selfUrl));
        return new Reply(200, wrap("AirlineResource", resource));
    }

    // ------------------------------------------------------------------ flight status

    private Reply flightStatus(List<String> seg, String selfUrl) {
        List<FlightInstance> found = new ArrayList<>();
        try {
            if (seg.size() == 2) {
                String flight = seg.get(0).toUpperCase(Locale.ROOT);
                LocalDate date = LocalDate.parse(seg.get(1), DATE);
                if (flight.length() < 3) {
                    return badRequest("Invalid flight number: " + seg.get(0));
                }
                String airline = flight.substring(0, 2);
                int number;
                try {
                    number = Integer.parseInt(flight.substring(2));
                } catch (NumberFormatException e) {
                    return badRequest("Invalid flight number: " + seg.get(0));
                }
                for (ScheduledFlight f : timetable) {
                    if (f.answersTo(airline, number)) {
                        found.add(f.on(date));
                    }
                }
            } else if (seg.size() == 4 && seg.get(0).equals("route")) {
                String dep = seg.get(1).toUpperCase(Locale.ROOT);
                String arr = seg.get(2).toUpperCase(Locale.ROOT);
                LocalDate date = LocalDate.parse(seg.get(3), DATE);
                for (ScheduledFlight f : timetable) {
                    if (f.dep.equals(dep) && f.arr.equals(arr)) {
                        found.add(f.on(date));
                    }
                }
            } else if (seg.size() == 4 && (seg.get(0).equals("departures") || seg.get(0).equals("arrivals"))) {
                boolean departures = seg.get(0).equals("departures");
                String airport = seg.get(1).toUpperCase(Locale.ROOT);
                LocalDateTime from = LocalDateTime.parse(seg.get(2), LOCAL_MINUTES);
                LocalDateTime to = LocalDateTime.parse(seg.get(3), LOCAL_MINUTES);
                if (to.isBefore(from) || Duration.between(from, to).compareTo(MAX_WINDOW) > 0) {
                    return badRequest("Invalid time window: " + seg.get(2) + " to " + seg.get(3));
                }
                // Departure dates that can put a departure or an arrival inside the window; two
                // days back covers the longest overnight flight.
                for (LocalDate d = from.toLocalDate().minusDays(departures ? 0 : 2);
                     !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
                    for (ScheduledFlight f : timetable) {
                        if (!(departures ? f.dep : f.arr).equals(airport)) {
                            continue;
                        }
                        FlightInstance fi = f.on(d);
                        LocalDateTime t = (departures ? fi.schedDep : fi.schedArr).toLocalDateTime();
                        if (!t.isBefore(from) && !t.isAfter(to)) {
                            found.add(fi);
                        }
                    }
                }
                Comparator<FlightInstance> order = departures
                        ? Comparator.comparing(fi -> fi.schedDep.toInstant())
                        : Comparator.comparing(fi -> fi.schedArr.toInstant());
                found.sort(order);
            } else {
                return new Reply(404, processingError("Resource not found", "NotFound"));
            }
        } catch (DateTimeParseException e) {
            return badRequest("Invalid date or time: " + e.getParsedString());
        }
        if (found.isEmpty()) {
            return new Reply(404, processingError("Flight not found", "BusinessError"));
        }
        Instant now = Instant.now();
        List<JsonObject> out = new ArrayList<>();
        for (FlightInstance fi : found) {
            out.add(fi.toJson(now));
        }
        JsonObject flights = new JsonObject();
        flights.add("Flight", list(out));
        JsonObject resource = new JsonObject();
        resource.add("Flights", flights);
        resource.add("Meta", meta(selfUrl));
        return new Reply(200, wrap("FlightStatusResource", resource));
    }

    /** One daily flight of the timetable. */
    private static final class ScheduledFlight {
        final String airline;
        final int number;
        final String opAirline;
        final int opNumber;
        final String dep;
        final String arr;
        final LocalTime depTime;
        final Duration duration;
        final Duration delay;
        final boolean cancelled;
        final ZoneId depZone;
        final ZoneId arrZone;
        final JsonObject raw;

        ScheduledFlight(JsonObject f, Map<String, ZoneId> zones) {
            raw = f;
            airline = f.get("airline").getAsString();
            number = f.get("number").getAsInt();
            opAirline = f.has("operatingAirline") ? f.get("operatingAirline").getAsString() : airline;
            opNumber = f.has("operatingNumber") ? f.get("operatingNumber").getAsInt() : number;
            dep = f.get("dep").getAsString();
            arr = f.get("arr").getAsString();
            depTime = LocalTime.parse(f.get("depTime").getAsString(), HOUR_MINUTE);
            duration = Duration.ofMinutes(f.get("durationMinutes").getAsLong());
            delay = Duration.ofMinutes(f.has("depDelayMinutes") ? f.get("depDelayMinutes").getAsLong() : 0);
            cancelled = f.has("cancelled") && f.get("cancelled").getAsBoolean();
            depZone = zone(zones, dep);
            arrZone = zone(zones, arr);
        }

        private static ZoneId zone(Map<String, ZoneId> zones, String airport) {
            ZoneId z = zones.get(airport);
            if (z == null) {
                throw new IllegalArgumentException("timetable.json: no time zone for " + airport);
            }
            return z;
        }

        boolean answersTo(String airlineCode, int flightNumber) {
            return (airline.equals(airlineCode) && number == flightNumber)
                    || (opAirline.equals(airlineCode) && opNumber == flightNumber);
        }

        /** This flight departing on the given local date at its departure airport. */
        FlightInstance on(LocalDate date) {
            ZonedDateTime sd = ZonedDateTime.of(date, depTime, depZone);
            ZonedDateTime sa = sd.plus(duration).withZoneSameInstant(arrZone);
            return new FlightInstance(this, sd, sa);
        }

        String text(String key) {
            return raw.has(key) ? raw.get(key).getAsString() : null;
        }
    }

    /** A timetable flight on one date, with its status at a given instant. */
    private static final class FlightInstance {
        final ScheduledFlight f;
        final ZonedDateTime schedDep;
        final ZonedDateTime schedArr;

        FlightInstance(ScheduledFlight f, ZonedDateTime schedDep, ZonedDateTime schedArr) {
            this.f = f;
            this.schedDep = schedDep;
            this.schedArr = schedArr;
        }

        JsonObject toJson(Instant now) {
            ZonedDateTime actDep = schedDep.plus(f.delay);
            ZonedDateTime actArr = schedArr.plus(f.delay);
            boolean departed = !f.cancelled && !now.isBefore(actDep.toInstant());
            boolean landed = !f.cancelled && !now.isBefore(actArr.toInstant());

            JsonObject flight = new JsonObject();
            flight.add("Departure", leg(f.dep, schedDep, actDep, departed, f.text("depTerminal"), f.text("depGate")));
            flight.add("Arrival", leg(f.arr, schedArr, actArr, landed, f.text("arrTerminal"), f.text("arrGate")));
            flight.add("MarketingCarrier", carrier(f.airline, f.number));
            flight.add("OperatingCarrier", carrier(f.opAirline, f.opNumber));
            JsonObject equipment = new JsonObject();
            equipment.addProperty("AircraftCode", f.text("aircraft"));
            flight.add("Equipment", equipment);
            if (f.cancelled) {
                flight.add("FlightStatus", codeDef("CD", "Flight Cancelled"));
            } else if (landed) {
                flight.add("FlightStatus", codeDef("LD", "Flight Landed"));
            } else if (departed) {
                flight.add("FlightStatus", codeDef("DP", "Flight Departed"));
            } else {
                flight.add("FlightStatus", codeDef("NA", "No status"));
            }
            return flight;
        }

        private JsonObject leg(String airport, ZonedDateTime sched, ZonedDateTime actual, boolean happened,
                               String terminal, String gate) {
            JsonObject leg = new JsonObject();
            leg.addProperty("AirportCode", airport);
            leg.add("ScheduledTimeLocal", dateTime(sched.format(LOCAL_MINUTES)));
            leg.add("ScheduledTimeUTC", dateTime(sched.withZoneSameInstant(ZoneOffset.UTC).format(UTC_MINUTES)));
            if (happened) {
                leg.add("ActualTimeLocal", dateTime(actual.format(LOCAL_MINUTES)));
                leg.add("ActualTimeUTC", dateTime(actual.withZoneSameInstant(ZoneOffset.UTC).format(UTC_MINUTES)));
            }
            boolean late = !f.delay.isZero();
            if (f.cancelled) {
                leg.add("TimeStatus", codeDef("NO", "No status"));
            } else if (late) {
                leg.add("TimeStatus", codeDef("DL", "Flight Delayed"));
            } else if (happened) {
                leg.add("TimeStatus", codeDef("OT", "Flight On Time"));
            } else {
                leg.add("TimeStatus", codeDef("NO", "No status"));
            }
            JsonObject term = new JsonObject();
            term.addProperty("Name", terminal);
            term.addProperty("Gate", gate);
            leg.add("Terminal", term);
            return leg;
        }

        private static JsonObject dateTime(String value) {
            JsonObject o = new JsonObject();
            o.addProperty("DateTime", value);
            return o;
        }

        private static JsonObject carrier(String airline, int number) {
            JsonObject o = new JsonObject();
            o.addProperty("AirlineID", airline);
            o.addProperty("FlightNumber", number);
            return o;
        }
    }

    // ------------------------------------------------------------------ lounges

    private Reply loungesReply(String airportCode, Map<String, String> query, String selfUrl) {
        String airport = airportCode.toUpperCase(Locale.ROOT);
        String cabin = query.get("cabinClass");
        String tier = query.get("tierCode");
        if ((cabin == null || cabin.isEmpty()) && (tier == null || tier.isEmpty())) {
            return badRequest("cabinClass or tierCode is required");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lounges) {
            if (!l.get("airport").getAsString().equals(airport)) {
                continue;
            }
            boolean admits = (cabin != null && !cabin.isEmpty() && contains(l.getAsJsonArray("cabinClasses"), cabin))
                    || (tier != null && !tier.isEmpty() && contains(l.getAsJsonArray("tiers"), tier));
            if (admits) {
                out.add(lounge(l));
            }
        }
        if (out.isEmpty()) {
            return new Reply(404, processingError("Lounge not found", "BusinessError"));
        }
        JsonObject list = new JsonObject();
        list.add("Lounge", list(out));
        JsonObject resource = new JsonObject();
        resource.add("Lounges", list);
        resource.add("Meta", meta(selfUrl));
        return new Reply(200, wrap("LoungeResource", resource));
    }

    private JsonObject lounge(JsonObject l) {
        JsonObject o = new JsonObject();
        o.add("Names", names(l.get("name").getAsString()));
        o.addProperty("AirportCode", l.get("airport").getAsString());
        o.addProperty("CityCode", l.get("city").getAsString());
        JsonObject locations = new JsonObject();
        locations.add("Location", text(l.get("location").getAsString()));
        o.add("Locations", locations);
        JsonObject hours = new JsonObject();
        hours.add("OpeningHours", text(l.get("openingHours").getAsString()));
        o.add("OpeningHours", hours);
        o.add("Features", flags(FEATURE_KEYS, l.getAsJsonArray("features")));
        o.add("MagazinesAndNews", flags(MAGAZINE_KEYS, l.getAsJsonArray("magazines")));
        return o;
    }

    private static JsonObject flags(String[] keys, JsonArray present) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, present != null && contains(present, k));
        }
        return o;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ JSON helpers

    /** A list of one item is sent as that single object, as the real API does. */
    private JsonElement list(List<JsonObject> items) {
        if (items.size() == 1) {
            return items.get(0);
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private static JsonObject wrap(String key, JsonObject value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject text(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("@LanguageCode", "EN");
        o.addProperty("$", value);
        return o;
    }

    private static JsonObject names(String value) {
        JsonObject o = new JsonObject();
        o.add("Name", text(value));
        return o;
    }

    private static JsonObject codeDef(String code, String definition) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Definition", definition);
        return o;
    }

    private static JsonObject meta(String selfUrl) {
        JsonObject link = new JsonObject();
        link.addProperty("@Href", selfUrl);
        link.addProperty("@Rel", "self");
        JsonArray links = new JsonArray();
        links.add(link);
        JsonObject meta = new JsonObject();
        meta.addProperty("@Version", "1.0.0");
        meta.add("Link", links);
        return meta;
    }

    private JsonObject processingError(String description, String type) {
        JsonObject error = new JsonObject();
        error.addProperty("@RetryIndicator", "false");
        error.addProperty("Type", type);
        error.addProperty("Description", description);
        error.addProperty("InfoURL", (baseUrl == null ? "" : baseUrl) + "errors");
        JsonObject errors = new JsonObject();
        errors.add("ProcessingError", error);
        return wrap("ProcessingErrors", errors);
    }

    private Reply badRequest(String description) {
        return new Reply(400, processingError(description, "ValidationError"));
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    // ------------------------------------------------------------------ data loading

    private static JsonElement readJson(Path file) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub data " + file, e);
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return Collections.unmodifiableList(out);
    }

    /** The first stubs/data found from the working directory or this class's location upwards. */
    static Path findDataDir() {
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(FlightApiStub.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: the working directory is searched alone
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path candidate = p.resolve("stubs").resolve("data");
                if (Files.isRegularFile(candidate.resolve("timetable.json"))) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("stubs/data not found from " + starts);
    }
}
