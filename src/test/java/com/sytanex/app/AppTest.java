/*
 * Base class for the app's Robolectric tests: it starts RailwayServer on port 8089 once per test
 * class and clears the Room database after each test. A test can replace that server with a plain
 * HTTP server that answers every request with 500, count those answers, and wait for them through
 * the OkHttp dispatcher behind Retrofit; restoreServer brings RailwayServer back after the test.
 * waitFor runs the main looper while it polls, so Retrofit callbacks and posted UI work go ahead.
 */
package com.sytanex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sytanex.app.Retrofit.RetrofitClient;
import com.sytanex.app.RoomSqlite.AppDatabase;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import railway.stub.RailwayServer;

/** Runs the app's screens under Robolectric against the railway API stand-in on base_url's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static RailwayServer server;
    /** Stands where the stand-in was while a test has the service answer with an HTTP error. */
    static HttpServer failing;
    /**
     * Shared by all tests in the JVM and never reset, so callers compare it with a value read
     * before their action, not with an absolute count.
     */
    static final AtomicInteger serverErrors = new AtomicInteger();

    static {
        // As on a device, so that Retrofit delivers Call callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() {
        server = RailwayServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeDatabase() {
        AppDatabase.destroyInstance();
    }

    /** From now on every request, to base_url and to the fallback host, is answered with HTTP 500 and no body. */
    static void answerWithServerErrors() throws IOException {
        server.stop();
        // Binds to the loopback address on the same port, which only works once server.stop() has
        // freed it.
        failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        failing.createContext("/", exchange -> {
            serverErrors.incrementAndGet();
            // A response length of -1 means the reply has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
    }

    /** Waits until the error server has answered this many requests in all and none is still running. */
    static void waitForServerErrors(Context context, int count) throws InterruptedException {
        Dispatcher http = ((OkHttpClient) RetrofitClient.getRetrofit(context).callFactory()).dispatcher();
        waitFor(() -> serverErrors.get() == count && http.runningCallsCount() == 0);
    }

    /** The stand-in answers again. */
    @After
    public void restoreServer() {
        if (failing != null) {
            failing.stop(0);
            failing = null;
            server = RailwayServer.start(8089);
        }
    }

    /** Lets the main looper run posted work until the condition holds, as the app's users wait. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about ten seconds before the final check fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
