// Stand-in for the app's HTTP backend (the PHP endpoints under /spinwin/, /testspin/loghistory.php and
// /app/puzzlewinner.php on backend.example, spin-rewards.example, prizehub.example, prizeserver.example,
// rewards.example). An in-memory HTTPS server on 127.0.0.1:443 for tests; endpoints are chosen by file name.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** Every field a player has, in the order they are written out. */
    private static final String[] FIELDS = {"Name", "Email", "Phone", "Reffral", "Registered_Status", "UC",
            "Total_UC", "Buy_spin", "Spin_today_date", "Scratch_today_date", "date"};

    public static volatile String version = "1.0.4";

    private static final Object LOCK = new Object();
    private static final Map<String, Map<String, String>> PLAYERS = new LinkedHashMap<>();
    private static final List<Map<String, String>> LOG = new ArrayList<>();
    private static final List<Map<String, String>> WITHDRAWALS = new ArrayList<>();
    private static HttpsServer server;

    private Backend() {
    }

    /** Starts the HTTPS server once per JVM; its threads are daemons. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            String path = System.getProperty("javax.net.ssl.trustStore", "stubs/standin.p12");
            char[] password = "standin".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(path)) {
                keyStore.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-backend");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", Backend::handle);
            // The server's dispatcher thread inherits daemon status from the thread that starts it.
            Thread starter = new Thread(s::start, "standin-backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Forgets all players, logs and withdrawals; version back to "1.0.4". */
    public static synchronized void reset() {
        synchronized (LOCK) {
            PLAYERS.clear();
            LOG.clear();
            WITHDRAWALS.clear();
        }
        version = "1.0.4";
    }

    /** A copy of the stored player, or null. */
    public static Map<String, String> player(String phone) {
        synchronized (LOCK) {
            Map<String, String> p = PLAYERS.get(key(phone));
            return p == null ? null : new LinkedHashMap<>(p);
        }
    }

    /** Adds or replaces a player by its "Phone" field; missing fields get the defaults. */
    public static void putPlayer(Map<String, String> fields) {
        Map<String, String> p = newPlayer();
        for (String f : FIELDS) {
            if (fields.get(f) != null) {
                p.put(f, fields.get(f));
            }
        }
        synchronized (LOCK) {
            PLAYERS.put(key(p.get("Phone")), p);
        }
    }

    /** Copies of the loghistory.php posts, in order. */
    public static List<Map<String, String>> log() {
        synchronized (LOCK) {
            return copy(LOG);
        }
    }

    /** Copies of the createwithdrawrequests.php posts, in order. */
    public static List<Map<String, String>> withdrawals() {
        synchronized (LOCK) {
            return copy(WITHDRAWALS);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
            q.remove("Content_Type");

            int status = 200;
            String type = "application/json";
            String body;
            switch (name) {
                case "getuser.php": body = getUser(q); break;
                case "getrefralmatch.php": body = refralMatch(q); break;
                case "testconnection.php": body = "Connected successfully"; type = "text/plain"; break;
                case "tophundered.php": body = topHundred(); break;
                case "appversion.php": body = "[{\"version\":" + quote(version) + "}]"; break;
                case "create_user.php": body = createUser(q); break;
                case "spinupdate.php": body = spinUpdate(q); break;
                case "updateucandspin.php":
                    body = update(q, "Updated", "UC", "UC", "Buy_spin", "Buy_spin");
                    break;
                case "updatespinuc.php":
                    body = update(q, "Updated", "Spin_today_date", "Spin_today_date", "uc", "UC", "Total_UC", "Total_UC");
                    break;
                case "updatescratch.php":
                    body = update(q, "Updated", "Scratch_today_date", "Scratch_today_date", "uc", "UC", "Total_UC", "Total_UC");
                    break;
                case "puzzlewinner.php":
                    body = update(q, "Updated", "UC", "UC", "Total_UC", "Total_UC");
                    break;
                case "loghistory.php":
                    synchronized (LOCK) {
                        LOG.add(Collections.unmodifiableMap(new LinkedHashMap<>(q)));
                    }
                    body = response("Logged");
                    break;
                case "createwithdrawrequests.php": body = withdraw(q); break;
                default: status = 404; body = response("Not found");
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static String getUser(Map<String, String> q) {
        Map<String, String> p = player(q.get("Phone"));
        return p == null ? "[]" : "[" + json(p) + "]";
    }

    private static String refralMatch(Map<String, String> q) {
        String r = q.get("Reffral");
        List<Map<String, String>> found = new ArrayList<>();
        if (r != null && !r.isEmpty()) {
            synchronized (LOCK) {
                for (Map<String, String> p : PLAYERS.values()) {
                    if (r.equals(p.get("Reffral"))) {
                        found.add(p);
                    }
                }
                return jsonArray(found);
            }
        }
        return "[]";
    }

    private static String topHundred() {
        List<Map<String, String>> all;
        synchronized (LOCK) {
            all = copy(PLAYERS.values());
        }
        all.sort((a, b) -> Long.compare(toLong(b.get("Total_UC")), toLong(a.get("Total_UC"))));
        return jsonArray(all.subList(0, Math.min(100, all.size())));
    }

    private static String createUser(Map<String, String> q) {
        String phone = key(q.get("Phone"));
        if (phone.isEmpty()) {
            return response("No such user");
        }
        synchronized (LOCK) {
            Map<String, String> p = PLAYERS.containsKey(phone) ? PLAYERS.get(phone) : newPlayer();
            for (String f : FIELDS) {
                if (q.containsKey(f)) {
                    p.put(f, q.get(f));
                }
            }
            if (q.containsKey("Buy_spin")) {
                p.put("Buy_spin", isLong(q.get("Buy_spin")) ? q.get("Buy_spin").trim() : "0");
            }
            p.put("Phone", phone);
            PLAYERS.put(phone, p);
        }
        return response("User created");
    }

    private static String spinUpdate(Map<String, String> q) {
        synchronized (LOCK) {
            Map<String, String> p = PLAYERS.get(key(q.get("Phone")));
            if (p == null) {
                return response("No such user");
            }
            if (isLong(q.get("Spin"))) {
                p.put("Buy_spin", String.valueOf(toLong(p.get("Buy_spin")) + toLong(q.get("Spin"))));
            }
        }
        return response("Spin updated");
    }

    /** Copies request parameters onto the player's fields: pairs of (parameter, field); only those present. */
    private static String update(Map<String, String> q, String answer, String... pairs) {
        synchronized (LOCK) {
            Map<String, String> p = PLAYERS.get(key(q.get("Phone")));
            if (p == null) {
                return response("No such user");
            }
            for (int i = 0; i < pairs.length; i += 2) {
                if (q.containsKey(pairs[i])) {
                    p.put(pairs[i + 1], q.get(pairs[i]));
                }
            }
        }
        return response(answer);
    }

    private static String withdraw(Map<String, String> q) {
        synchronized (LOCK) {
            WITHDRAWALS.add(Collections.unmodifiableMap(new LinkedHashMap<>(q)));
            Map<String, String> p = PLAYERS.get(key(q.get("Phone")));
            if (p != null && q.containsKey("date")) {
                p.put("date", q.get("date"));
            }
        }
        return response("Request created");
    }

    // ---- helpers ----

    private static Map<String, String> newPlayer() {
        Map<String, String> p = new LinkedHashMap<>();
        for (String f : FIELDS) {
            p.put(f, "");
        }
        p.put("Registered_Status", "true");
        p.put("UC", "0");
        p.put("Total_UC", "0");
        p.put("Buy_spin", "0");
        p.put("Spin_today_date", "0");
        p.put("Scratch_today_date", "0");
        p.put("date", "01-01-2000");
        return p;
    }

    /** Phone as stored: trimmed, without '+' (a raw '+' in a query string arrives as a space). */
    private static String key(String phone) {
        return phone == null ? "" : phone.replace("+", "").trim();
    }

    private static List<Map<String, String>> copy(Iterable<Map<String, String>> maps) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : maps) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException badEscape) {
                into.put(k, v);
            }
        }
    }

    private static boolean isLong(String s) {
        try {
            Long.parseLong(s.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static long toLong(String s) {
        return isLong(s) ? Long.parseLong(s.trim()) : 0;
    }

    private static String response(String text) {
        return "{\"Response\":" + quote(text) + "}";
    }

    private static String jsonArray(List<Map<String, String>> list) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            sb.append(i == 0 ? "" : ",").append(json(list.get(i)));
        }
        return sb.append(']').toString();
    }

    private static String json(Map<String, String> m) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : m.entrySet()) {
            sb.append(sb.length() == 1 ? "" : ",").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
