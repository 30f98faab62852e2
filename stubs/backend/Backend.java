/*
 * Backend replacement (a stub, JDK only) for the app's remote service: an HTTPS server on
 * 127.0.0.1:443 that answers .../APIs/{Auth,Home,Drawer}.asmx/<Method>?... as the app calls it.
 * Players, wallets, bets, transactions and bank and UPI details are kept in memory. Markets, rates,
 * results and support numbers are the operator's plain files beside this one, read on each request.
 * Its certificate is made with keytool at the first start: server.p12 and the client's trust.p12.
 *
 * Run: java stubs/backend/Backend.java [data folder, default stubs/backend] [key folder, default target/backend]
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.net.ssl.*;

public class Backend {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter WEEKDAY = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH);
    static final String NONE = "***-**-***";
    static Path data;
    static List<String[]> results;
    static final Map<String, Map<String, String>> players = new HashMap<>();
    static final List<Map<String, String>> bets = new ArrayList<>();
    static final List<Map<String, String>> transactions = new ArrayList<>();
    static final Map<String, Map<String, String>> banks = new HashMap<>();
    static final Map<String, String> upis = new HashMap<>();

    public static void main(String[] args) throws Exception {
        data = Path.of(args.length > 0 ? args[0] : "stubs/backend");
        Path keys = Path.of(args.length > 1 ? args[1] : "target/backend");
        Path server = keys.resolve("server.p12"), trust = keys.resolve("trust.p12"), cert = keys.resolve("server.cer");
        if (!Files.exists(trust)) {
            Files.createDirectories(keys);
            Files.deleteIfExists(server);
            Files.deleteIfExists(cert);
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            run(keytool, "-genkeypair", "-keystore", server, "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "backend",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=api.example",
                    "-ext", "SAN=dns:api.example,dns:api.service.example,dns:api.backend.example,dns:betting-service.example");
            run(keytool, "-exportcert", "-keystore", server, "-storepass", "changeit", "-alias", "backend", "-file", cert);
            run(keytool, "-importcert", "-noprompt", "-keystore", trust, "-storetype", "PKCS12", "-storepass", "changeit",
                    "-alias", "backend", "-file", cert);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(server)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ServerSocket socket = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("Backend ready on https://127.0.0.1:443, data in " + data);
        while (true) {
            Socket client = socket.accept();
            new Thread(() -> serve(client)).start();
        }
    }

    static void run(Object... command) throws Exception {
        String[] words = Arrays.stream(command).map(String::valueOf).toArray(String[]::new);
        if (new ProcessBuilder(words).inheritIO().start().waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", words));
        }
    }

    // Reads the request line itself: the app sends raw spaces in the query, so the target is the
    // text between the first space and the last " HTTP/".
    static void serve(Socket client) {
        try (client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            }
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(" HTTP/"));
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> p = new HashMap<>();
            for (String pair : (q < 0 ? "" : target.substring(q + 1)).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            int code = 200;
            Object answer;
            try {
                synchronized (Backend.class) {
                    results = read("results.txt");
                    settle();
                    answer = handle(path.substring(path.lastIndexOf('/') + 1), p);
                }
            } catch (Exception e) {
                code = 400;
                answer = message("Bad request: " + e);
            }
            if (answer == null) {
                code = 404;
                answer = message("No such method: " + path);
            }
            byte[] body = json(answer).getBytes(StandardCharsets.UTF_8);
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                    + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        } catch (Exception e) {
            System.err.println("Backend: " + e);
        }
    }

    static Object handle(String method, Map<String, String> p) throws IOException {
        String phone = p.getOrDefault("phone", p.getOrDefault("ph", p.get("mob")));
        Map<String, String> player = phone == null ? null : players.get(phone);
        List<Map<String, String>> rows = new ArrayList<>();
        switch (method) {
            case "Register":
                if (player != null) {
                    return message("Already Registered!");
                }
                players.put(phone, row("Name", p.get("Name"), "Phone", phone, "Email", p.get("Email"), "pass", p.get("pass"),
                        "pin", p.get("pin"), "Points", "0", "WithdrawPoints", "0"));
                return message("Successfully Registered!");
            case "Login":
                return message(player != null && player.get("pass").equals(p.get("pass")) ? "Successfully Loggedin!" : "Invalid Phone Number or Password!");
            case "SecurityPin":
                return message(player != null && player.get("pin").equals(p.get("pin")) ? "Matched!" : "Invalid PIN!");
            case "ForgotPassword":
                if (player == null || !player.get("pin").equals(p.get("pin"))) {
                    return message("Invalid Phone Number or PIN!");
                }
                player.put("pass", p.get("pass"));
                return message("Successfully Updated!");
            case "Profile":
                if (player != null) {
                    rows.add(row("Name", player.get("Name"), "Phone", phone, "Email", player.get("Email")));
                }
                return rows;
            case "Games":
                for (String[] m : read("markets.txt")) {
                    if (m[1].equals(p.get("type"))) {
                        String today = result(m[0], LocalDate.now());
                        rows.add(row("Gamename", m[0], "GameOpen", m[2], "Gameclose", m[3],
                                "Results", today == null ? NONE : today, "Status", m[4], "Type", m[1]));
                    }
                }
                return rows;
            case "PlaceBet": {
                String[] market = market(p.get("gamename"));
                int stake = Integer.parseInt(p.get("points"));
                LocalDate.parse(p.get("date"), DAY);
                if (market == null) {
                    return message("No such market!");
                }
                if (!market[4].equals("Open")) {
                    return message("Market is Closed!");
                }
                if (player == null || Integer.parseInt(player.get("Points")) < stake) {
                    return message("Insufficient Points!");
                }
                add(player, "Points", -stake);
                Map<String, String> bet = new HashMap<>(p);
                bet.put("status", "Pending");
                bets.add(bet);
                return message("Bet Placed!");
            }
            case "GameRates":
                for (String[] r : read("rates.txt")) {
                    if (r[0].equals(p.get("type"))) {
                        rows.add(row("Name", r[1], "Points", r[2]));
                    }
                }
                return rows;
            case "Support":
                for (String[] s : read("support.txt")) {
                    rows.add(row("Call", s[0], "Whatsapp", s[1]));
                }
                return rows;
            case "AddFunds": {
                int amount = Integer.parseInt(p.get("amt"));
                if (player == null) {
                    return message("No such player!");
                }
                add(player, "Points", amount);
                transactions.add(row("phone", phone, "TransactionId", "Points added, UPI " + p.get("id"), "TransactionAmt", p.get("amt"),
                        "TransactionStatus", "Success", "TransactionDateandTime", now()));
                return message("Successfully Added!");
            }
            case "DisplayFunds":
                if (player != null) {
                    rows.add(row("Points", player.get("Points"), "WithdrawPoints", player.get("WithdrawPoints")));
                }
                return rows;
            case "WalletStatement":
                for (Map<String, String> t : transactions) {
                    if (t.get("phone").equals(phone)) {
                        rows.add(row("TransactionId", t.get("TransactionId"), "TransactionAmt", t.get("TransactionAmt"),
                                "TransactionStatus", t.get("TransactionStatus"), "TransactionDateandTime", t.get("TransactionDateandTime")));
                    }
                }
                return rows;
            case "BidHistory":
            case "WinHistory": {
                String from = p.getOrDefault("startdate", ""), to = p.getOrDefault("todate", "");
                for (Map<String, String> b : bets) {
                    LocalDate day = LocalDate.parse(b.get("date"), DAY);
                    if (b.get("ph").equals(phone) && (from.isEmpty() || !day.isBefore(LocalDate.parse(from)))
                            && (to.isEmpty() || !day.isAfter(LocalDate.parse(to))) && (method.equals("BidHistory") || b.get("status").equals("Win"))) {
                        rows.add(row("Digits", b.get("digits"), "points", b.get("points"), "typeopenclose", b.get("type"),
                                "opendigit", b.get("opendigit"), "closepanna", b.get("closepanna"), "openpanna", b.get("openpanna"),
                                "session", b.get("session"), "Gamename", b.get("gamename"), "Status", b.get("status")));
                    }
                }
                return rows;
            }
            case "AddBank":
                banks.put(phone, row("Name", p.get("name"), "accno", p.get("accno"), "ifsc", p.get("ifsc"),
                        "bankname", p.get("bankname"), "address", p.get("address")));
                return message("Successfully Added!");
            case "DisplayBank":
                if (banks.containsKey(phone)) {
                    rows.add(banks.get(phone));
                }
                return rows;
            case "AddUPI":
                upis.put(phone + "|" + p.get("type"), p.get("upi"));
                return message("Successfully Added!");
            case "DisplayUPI":
                if (upis.containsKey(phone + "|" + p.get("type"))) {
                    rows.add(row("UPI", upis.get(phone + "|" + p.get("type"))));
                }
                return rows;
            case "CalculateWithdraw": {
                int amount = Integer.parseInt(p.get("withdrawmoney"));
                if (player == null || Integer.parseInt(player.get("WithdrawPoints")) < amount) {
                    return message("Insufficient Withdrawable Points!");
                }
                add(player, "WithdrawPoints", -amount);
                return message("Sucessfully Initiated!");
            }
            case "WithdrawFunds":
                transactions.add(row("phone", phone, "TransactionId", "Withdraw to " + p.get("type") + " "
                                + (p.get("UPI").isEmpty() ? p.get("bankname") + " " + p.get("accno") : p.get("UPI")),
                        "TransactionAmt", p.get("amt"), "TransactionStatus", "Pending", "TransactionDateandTime", now()));
                return message("Successfully Added!");
            case "normalchart":
                results.sort(Comparator.comparing(r -> r[0]));
                for (String[] r : results) {
                    if (r[1].equals(p.get("gamename"))) {
                        String[] parts = r[2].split("-");
                        LocalDate day = LocalDate.parse(r[0]);
                        rows.add(row("Date", day.format(DAY), "Day", day.format(WEEKDAY),
                                "R1", parts[0], "R2", parts[1], "R3", parts[2]));
                    }
                }
                return rows;
            case "starlinechart": {
                List<String> starline = new ArrayList<>();
                for (String[] m : read("markets.txt")) {
                    if (m[1].equals("Starline")) {
                        starline.add(m[0]);
                    }
                }
                SortedSet<LocalDate> days = new TreeSet<>();
                for (String[] r : results) {
                    if (starline.contains(r[1])) {
                        days.add(LocalDate.parse(r[0]));
                    }
                }
                for (LocalDate day : days) {
                    Map<String, String> chart = row("date", day.format(DAY), "day", day.format(WEEKDAY));
                    for (int i = 1; i <= 13; i++) {
                        String result = i <= starline.size() ? result(starline.get(i - 1), day) : null;
                        chart.put("r" + i, result == null ? NONE : result);
                    }
                    rows.add(chart);
                }
                return rows;
            }
            default:
                return null;
        }
    }

    // Settles each pending bet whose market has a declared result for the bet's date; a win adds
    // stake times the market type's rate to the player's WithdrawPoints.
    static void settle() throws IOException {
        for (Map<String, String> b : bets) {
            String declared = b.get("status").equals("Pending") ? result(b.get("gamename"), LocalDate.parse(b.get("date"), DAY)) : null;
            if (declared == null) {
                continue;
            }
            String[] r = declared.split("-");
            boolean open = "Open".equals(b.get("type"));
            String digits = b.get("digits");
            boolean win;
            switch (b.get("session")) {
                case "Single Digit":
                    win = digits.equals(r[1].substring(open ? 0 : 1, open ? 1 : 2));
                    break;
                case "Jodi Digit":
                    win = digits.equals(r[1]);
                    break;
                case "Single Panna":
                case "Double Panna":
                case "Triple Panna":
                    win = digits.equals(open ? r[0] : r[2]);
                    break;
                case "Half Sangam":
                    win = b.get("opendigit").equals(r[1].substring(0, 1)) && b.get("closepanna").equals(r[2]);
                    break;
                case "Full Sangam":
                    win = b.get("openpanna").equals(r[0]) && b.get("closepanna").equals(r[2]);
                    break;
                default:
                    win = false;
            }
            b.put("status", win ? "Win" : "Loss");
            if (win) {
                String type = market(b.get("gamename"))[1];
                for (String[] rate : read("rates.txt")) {
                    if (rate[0].equals(type) && rate[1].equals(b.get("session"))) {
                        String[] stakePay = rate[2].split("-");
                        add(players.get(b.get("ph")), "WithdrawPoints",
                                Integer.parseInt(b.get("points")) * Integer.parseInt(stakePay[1]) / Integer.parseInt(stakePay[0]));
                    }
                }
            }
        }
    }

    static List<String[]> read(String file) throws IOException {
        List<String[]> lines = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(file))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                lines.add(line.trim().split("\\s*\\|\\s*"));
            }
        }
        return lines;
    }

    static String[] market(String name) throws IOException {
        for (String[] m : read("markets.txt")) {
            if (m[0].equals(name)) {
                return m;
            }
        }
        return null;
    }

    // The result declared for the market on that day, from the results read for this request.
    static String result(String market, LocalDate day) {
        for (String[] r : results) {
            if (r[1].equals(market) && LocalDate.parse(r[0]).equals(day)) {
                return r[2];
            }
        }
        return null;
    }

    static void add(Map<String, String> player, String wallet, int amount) {
        player.put(wallet, String.valueOf(Integer.parseInt(player.get(wallet)) + amount));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH));
    }

    static Map<String, String> message(String text) {
        return row("message", text);
    }

    static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map<?, ?> map) {
            out.append('{');
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List<?> list) {
            out.append('[');
            for (Object item : list) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        out.append('"');
        for (char c : String.valueOf(value).toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
