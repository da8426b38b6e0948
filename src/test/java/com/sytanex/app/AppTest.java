package com.sytanex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sytanex.app.RoomSqlite.AppDatabase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import railway.stub.RailwayServer;

/** Runs the app's screens under Robolectric against the railway API stand-in on base_url's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static RailwayServer server;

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

    /** Lets the main looper run posted work until the condition holds, as the app's users wait. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
