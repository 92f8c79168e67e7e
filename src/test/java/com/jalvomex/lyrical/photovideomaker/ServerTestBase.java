package com.jalvomex.lyrical.photovideomaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.RetrofitClient;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import server.StubServer;

/**
 * Serves the stub server on loopback for a test class and points the app at it.
 */
public abstract class ServerTestBase {
    /**
     * Static, so it is shared by all tests of a class and started and stopped once per class.
     */
    public static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_SETTING, server.baseUrl());
    }

    /** Points the app at a path the server answers with 404 (a null body), or back at the server. */
    public static void answerWithErrors(boolean errors) {
        // The property outlives a test, so a test that turns errors on must turn them off again.
        System.setProperty(RetrofitClient.BASE_URL_SETTING, server.baseUrl() + (errors ? "none/" : ""));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets background work (network, decoding, ffmpeg) finish and runs what it posts. */
    public static void waitFor(Callable<Boolean> done, int seconds) throws Exception {
        // Polls every 100 ms for up to seconds × 10 rounds. A timeout does not fail here; the
        // caller's assertions do.
        for (int i = 0; i < seconds * 10 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs what was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
