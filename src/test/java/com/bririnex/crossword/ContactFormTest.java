/*
 * Before the tests, starts a separate Java process that runs a single-file server on port 18765,
 * collects its output lines, and waits until one of them says "listening". Each test goes from the
 * launcher screen to settings, fills in the form, taps send and waits for a toast. A message that
 * is sent has to produce the thanks toast and show up in the server's output. An empty message has
 * to produce a toast whose text contains "message".
 */
package com.bririnex.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The settings screen's contact form, sent to the stand-in server that the pom points the app at. */
@RunWith(RobolectricTestRunner.class)
public class ContactFormTest {

    private static Process server;
    /**
     * A copy-on-write list, because the reader thread adds lines while the test thread streams
     * over them.
     */
    private static final List<String> printed = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The source path is resolved against the working directory, which is set to user.dir.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/ContactServer.java", "18765")
                .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    printed.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so this reader does not keep the JVM running after the tests.
        reader.setDaemon(true);
        reader.start();
        // Polls up to 200 times at 50 ms, which gives the server about 10 s to start.
        for (int i = 0; i < 200 && printed.stream().noneMatch(line -> line.contains("listening")); i++) {
            Thread.sleep(50);
        }
        assertTrue("stand-in server did not start: " + printed,
                printed.stream().anyMatch(line -> line.contains("listening")));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void sentMessageIsThanked() throws Exception {
        send("player@example.com", "more levels please");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.thanks),
                ShadowToast.getTextOfLatestToast());
        // The server's line may come after the toast, so this waits for it instead of checking
        // once.
        Screens.waitFor(() -> printed.contains("contact from player@example.com: more levels please"));
    }

    @Test
    public void emptyMessageShowsServersText() throws Exception {
        send("player@example.com", "");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("message"));
    }

    private static void send(String email, String message) throws Exception {
        Activity start = Screens.launch();
        Screens.click(start.findViewById(R.id.settings));
        Activity settings = Screens.next(start);
        ((EditText) settings.findViewById(R.id.email)).setText(email);
        ((EditText) settings.findViewById(R.id.message)).setText(message);
        Screens.click(settings.findViewById(R.id.send));
        // waitFor idles the main looper, where the reply and its toast are delivered.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
