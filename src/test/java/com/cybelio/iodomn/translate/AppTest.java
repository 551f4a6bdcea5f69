/*
 * Base for Robolectric tests. Before each test it starts one shared HTTP server on the port in
 * RxHttp.baseUrl, if none is running, and resets AppConfig; after the class it stops that server.
 * The helpers drive the UI on the main looper, find views by their shown text, and can point
 * RxHttp at a fresh local server with a fixed answer. baseUrl and AppConfig are static, so every
 * test relies on this reset.
 */
package com.cybelio.iodomn.translate;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybelio.iodomn.translate.c.AppConfig;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import rxhttp.wrapper.param.RxHttp;

/**
 * Runs the stand-in backend on the port that the base URL setting names, and starts each test
 * with the config that a fresh run has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all tests of one class; stopBackend clears it so the next class starts a new
     * server.
     */
    private static HttpServer backend;

    @Before
    public void startBackendAndResetConfig() throws IOException {
        if (backend == null) {
            // Takes the port from the base URL that App.onCreate read from the string resource.
            backend = Backend.start(URI.create(RxHttp.baseUrl).getPort());
        }
        AppConfig.adClosed = false;
        AppConfig.adMode = 0;
        AppConfig.umengId = "";
        AppConfig.recordNumber = "";
        AppConfig.setAdAppId(null);
        AppConfig.setSplashCodeId(null);
        AppConfig.setBannerCodeId(null);
        AppConfig.setDialogCodeId(null);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop(0);
        backend = null;
    }

    /**
     * Runs the main thread, and its clock, until done holds: HTTP answers arrive from other threads.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Allows at most 300 rounds of 100 ms looper time plus a 20 ms real sleep, about 6 s of
        // real time, before the assertion fails. The sleep gives network threads time to post
        // their answers.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Clicks the first view under root that shows the text, or the clickable view that holds it.
     */
    public static void click(View root, String text) {
        View view = find(root, text);
        // Climbs to the nearest clickable ancestor, so text inside a clickable row clicks the
        // whole row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before the test checks its effects.
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static View find(View root, String text) {
        // QMUIQQFaceView is not a TextView, so its text is read separately; any other view counts
        // as showing nothing.
        CharSequence shown = root instanceof TextView ? ((TextView) root).getText()
                : root instanceof QMUIQQFaceView ? ((QMUIQQFaceView) root).getText() : null;
        if (shown != null && text.equals(shown.toString())) {
            return root;
        }
        // Searches depth-first in child order, so the first match in layout order wins; null means
        // no view shows the text.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A server that answers every request with the given status and body, and counts them.
     */
    public static AtomicInteger serve(int status, String body) throws IOException {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 picks a free port, so each call gets its own server.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count, so non-ASCII
            // bodies are sized correctly.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Every later RxHttp request in the test goes to this server; the returned counter shows
        // how many arrived.
        RxHttp.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return hits;
    }
}
