package com.bririnex.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bririnex.crossword.database.DBHelper;
import com.bririnex.crossword.requests.base.GetRequest;
import com.bririnex.crossword.requests.base.PostRequest;
import com.bririnex.crossword.requests.base.RequestResponse;
import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * GetRequest and PostRequest against a local server that answers {"n":1}, then {"n":2}, ...; under
 * /array the same in an array, and under /fail an error page.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        AtomicInteger replies = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read in full before the reply is sent.
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            // The counter belongs to this test's server: the first request gets {"n":1}, the
            // second {"n":2}, and so on across all paths.
            String reply = "{\"n\":" + replies.incrementAndGet() + "}";
            byte[] body = (path.equals("/fail") ? "<html>down</html>" : path.equals("/array") ? "[" + reply + "]" : reply)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // /fail answers with status 500 and an HTML body, even though the Content-Type header
            // says JSON.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void secondGetGetsTheFirstReplyFromTheCache() throws Exception {
        AtomicReference<Object> success = new AtomicReference<>();
        AtomicReference<Object> cached = new AtomicReference<>();
        GetRequest.getInstance(app).get(url, "module", callback(success, cached));
        Screens.waitFor(() -> success.get() != null);
        assertEquals(1, ((JSONObject) success.get()).getInt("n"));
        assertEquals("{\"n\":1}", cached("module"));
        // Nothing was stored before the first GET, so it handed no cached data on.
        assertNull(cached.get());

        GetRequest.getInstance(app).get(url, "module", callback(success, cached));
        // This is checked right after get returns, without waiting, so the stored reply has to
        // reach OnCachedData during the call itself.
        assertEquals(1, ((JSONObject) cached.get()).getInt("n"));
        // The second reply, {"n":2}, then replaces the stored JSON for the same module.
        Screens.waitFor(() -> "{\"n\":2}".equals(cached("module")));
    }

    @Test
    public void cachedArrayIsHandedOnToo() throws Exception {
        AtomicReference<Object> success = new AtomicReference<>();
        AtomicReference<Object> cached = new AtomicReference<>();
        GetRequest.getInstance(app).get(url + "array", "list", callback(success, cached));
        Screens.waitFor(() -> success.get() != null);

        GetRequest.getInstance(app).get(url + "array", "list", callback(success, cached));
        assertEquals(1, ((JSONArray) cached.get()).getJSONObject(0).getInt("n"));
    }

    @Test
    public void failuresReachOnFail() throws Exception {
        AtomicInteger failed = new AtomicInteger();
        RequestResponse call = callback(new AtomicReference<>(), new AtomicReference<>(), failed);
        // Called with a null module; only the failure count matters here.
        GetRequest.getInstance(app).get(url + "fail", null, call);
        Screens.waitFor(() -> failed.get() == 1);
        PostRequest.getInstance(app).post(url + "fail", new RequestParams("a", "b"), call);
        Screens.waitFor(() -> failed.get() == 2);
        // With the server stopped, the next POST cannot connect, and this also has to count as an
        // OnFail.
        server.stop(0);
        PostRequest.getInstance(app).post(url, new RequestParams("a", "b"), call);
        Screens.waitFor(() -> failed.get() == 3);
    }

    @Test
    public void stringPostHandsTheRawReplyToOnSuccess() throws Exception {
        AtomicReference<Object> success = new AtomicReference<>();
        // No cached reference is given, since only OnSuccess is expected from stringPost.
        PostRequest.getInstance(app).stringPost(url, new RequestParams("a", "b"), callback(success, null));
        Screens.waitFor(() -> success.get() != null);
        // The reply arrives as the body's text, not parsed into a JSONObject.
        assertEquals("{\"n\":1}", success.get());
    }

    private String cached(String module) {
        // Reads the row that the test expects GetRequest to write for this module with user id and
        // category both "NONE".
        return DBHelper.getInstance(app).SelectCachedJson(module, "NONE", "NONE");
    }

    private static RequestResponse callback(AtomicReference<Object> success, AtomicReference<Object> cached) {
        // A new failure counter that nothing reads, for tests that only watch success and cached
        // data.
        return callback(success, cached, new AtomicInteger());
    }

    private static RequestResponse callback(AtomicReference<Object> success, AtomicReference<Object> cached,
                                            AtomicInteger failed) {
        return new RequestResponse() {
            @Override
            public void OnSuccess(Object object) {
                success.set(object);
            }

            @Override
            public void OnFail(Object failMessage) {
                failed.incrementAndGet();
            }

            @Override
            public void OnCachedData(Object object) {
                cached.set(object);
            }
        };
    }
}
