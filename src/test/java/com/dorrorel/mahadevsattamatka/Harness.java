/*
 * Static helpers shared by the Robolectric tests. Loading the class starts the backend
 * replacement, a separate Java process serving copies of its data files. Tests then register
 * players and place bets over HTTPS with call, open activities, type and click, and poll for
 * asynchronous answers by idling the main looper. A JVM-wide system property keeps the backend
 * from starting twice, and a shutdown hook stops it when the JVM exits.
 */
package com.dorrorel.mahadevsattamatka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Random;
import java.util.function.Supplier;

/**
 * Test helper: starts the backend replacement (stubs/backend) once per JVM on a copy of its data
 * files, drives screens as a player would and waits, pumping the main looper, for their answers.
 */
public final class Harness {
    /**
     * The backend rereads these files on each request, so a result that jodi appends applies to
     * the next call.
     */
    public static final Path DATA = Path.of("target/backend/data");

    static {
        // A system property is JVM-wide, unlike a static field, which every class loader that
        // loads Harness would start afresh.
        if (System.getProperty("backend.started") == null) {
            try {
                Files.createDirectories(DATA);
                // REPLACE_EXISTING means each JVM starts from the checked-in files, dropping
                // results appended by earlier runs.
                for (String file : new String[]{"markets.txt", "rates.txt", "results.txt", "support.txt"}) {
                    Files.copy(Path.of("stubs/backend", file), DATA.resolve(file), StandardCopyOption.REPLACE_EXISTING);
                }
                // Runs Backend.java as a single-file source program on this same JDK, with the
                // data folder and the key folder as arguments. Stderr is merged so that one reader
                // sees all output.
                Process backend = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                        "stubs/backend/Backend.java", DATA.toString(), "target/backend").redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
                BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
                String line;
                // Echoes the backend's output until its ready line. A null line means the process
                // ended first.
                while ((line = out.readLine()) != null && !line.startsWith("Backend ready")) {
                    System.out.println(line);
                }
                if (line == null) {
                    throw new IllegalStateException("the backend replacement did not start (is port 443 taken?)");
                }
                System.setProperty("backend.started", "yes");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Pumps the main looper until value gives something other than null or false, for 20 s at most. */
    public static <T> T await(Supplier<T> value) {
        // Idling the main looper runs the callbacks that background network threads have posted,
        // and the 20 ms sleep lets those threads progress. Boolean.FALSE counts as not yet, like
        // null.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next activity some screen started, waited for. */
    public static Intent started() {
        // getNextStartedActivity consumes the intent, so successive calls see successive starts.
        return await(() -> shadowOf(app()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // setup() drives the activity through create, start and resume, so its views exist on
            // return.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Asserts that the next started activity is the given screen, and opens it with its intent. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    public static void toast(String text) {
        await(() -> ShadowToast.showedToast(text));
    }

    public static void back(Activity screen, Class<? extends Activity> to) {
        // Screens that only finish on back, without starting anything, fail here.
        screen.onBackPressed();
        assertEquals(to.getName(), started().getComponent().getClassName());
    }

    public static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static CharSequence error(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    public static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // A list without an adapter yet counts 0 rows, so a wait on rows keeps polling.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Waits for the list's row at position and gives it bound, as the list shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        await(() -> rows(screen, list) > position);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Binds a fresh holder outside the RecyclerView's layout, so the result does not depend on
        // the list having been measured.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** One GET to the backend replacement, as the app's host names reach it. */
    public static String call(String pathAndQuery) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new URL("https://api.example/APIs/" + pathAndQuery).openStream(), StandardCharsets.UTF_8))) {
            // One line is the whole body, because the backend escapes every control character in
            // its JSON and so never sends a raw newline.
            return in.readLine();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A new ten-digit phone number. */
    public static String phone() {
        // nextInt(900000000) gives 0 to 899999999. Adding 100000000 gives nine digits, and the
        // leading 9 makes ten.
        return "9" + (100000000 + new Random().nextInt(900000000));
    }

    /** Registers a new player with PIN 1234 and password secret, adds points and logs them in. */
    public static String player(int points) {
        String phone = phone();
        call("Auth.asmx/Register?phone=" + phone + "&pass=secret&Name=Test%20Player&Email=test@example.com&pin=1234");
        if (points > 0) {
            // Only positive points call AddFunds, which also records a Success transaction with id
            // test.
            call("Drawer.asmx/AddFunds?amt=" + points + "&phone=" + phone + "&id=test");
        }
        // commit() writes synchronously, so the next activity opened reads this phone.
        app().getSharedPreferences("MobileNumber", Context.MODE_PRIVATE).edit().putString("Phone", phone).commit();
        return phone;
    }

    public static String today() {
        // Spaces are sent as %20, and the backend parses the date with this same pattern.
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)).replace(" ", "%20");
    }

    /** Places a Jodi bet for today on Time Bazar, whose result today is declared as 123-68-459. */
    public static void jodi(String phone, String jodi, int points) throws Exception {
        String declared = LocalDate.now() + " | Time Bazar | 123-68-459\n";
        // The contains check keeps one line per day when several tests bet. The backend settles
        // pending bets on its next request after reading the result.
        if (!Files.readString(DATA.resolve("results.txt")).contains(declared)) {
            Files.writeString(DATA.resolve("results.txt"), declared, StandardOpenOption.APPEND);
        }
        // The unused bet fields are the literal string "Null" and type is empty, as a jodi bet
        // sends them.
        call("Home.asmx/PlaceBet?date=" + today() + "&digits=" + jodi + "&points=" + points
                + "&type=&opendigit=Null&closepanna=Null&openpanna=Null&session=Jodi%20Digit&gamename=Time%20Bazar&status=Pending&ph=" + phone);
    }
}
