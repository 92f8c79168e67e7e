/*
 * Drives PlayVideoActivity's template download. open builds the activity from a template JSON
 * pointing at the stub server or a local slow server. The action button downloads the zip into the
 * temp directory, unpacks it, and passes the same template to VideoMakingActivity. assertReset
 * checks the idle state that every download end must leave: not downloading, progress layout
 * hidden, progress 0. The button stays disabled for a short delay after an end, so tests idle the
 * main looper a second before checking it.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.model.Template;

import com.downloader.internal.DownloadRequestQueue;
import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest extends ServerTestBase {

    static PlayVideoActivity open(String zipUrl, String zip) {
        String template = "{\"id\":1,\"title\":\"Wedding Rings\",\"video_url\":\"" + server.baseUrl()
                + "files/templates/wedding_rings/output.mp4\",\"zip\":\"" + zip + "\",\"zip_url\":\"" + zipUrl + "\"}";
        // As the lists send it: Gson's form of a Template.
        template = new Gson().toJson(new Gson().fromJson(template, Template.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("video_object", template);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    static void assertReset(PlayVideoActivity activity) {
        assertFalse(activity.isDownloading);
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
        assertEquals(0, activity.progressView.getProgress());
    }

    /** The preview plays; the button downloads and unpacks the zip and opens the maker; a second tap opens it at once. */
    @Test
    public void downloadUnpacksAndOpensVideoMaking() throws Exception {
        final PlayVideoActivity activity = open(server.baseUrl() + "files/templates/wedding_rings.zip", "wedding_rings.zip");
        assertEquals(server.baseUrl() + "files/templates/wedding_rings/output.mp4",
                activity.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        // The preview must be attached to the view and set to play as soon as it is ready.
        assertTrue(activity.playerView.getPlayer() == activity.exoPlayer && activity.exoPlayer.getPlayWhenReady());

        activity.actionButton.performClick();
        // Disabled at once, so a second tap cannot start another download.
        assertFalse(activity.actionButton.isEnabled());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoMakingActivity.class.getName(), next.getComponent().getClassName());
        // The template string is expected to be passed on unchanged.
        assertEquals(activity.getIntent().getStringExtra("video_object"), next.getStringExtra("video_object"));
        File folder = new File(activity.getTempDirectory(), "wedding_rings");
        // Unpacked into a folder named after the zip without its extension, and the zip itself is
        // deleted afterwards.
        assertTrue(new File(folder, "python.json").isFile() && new File(folder, "output.mp4").isFile());
        assertFalse(new File(activity.getTempDirectory(), "wedding_rings.zip").exists());
        assertReset(activity);
        // The button is re-enabled only after a delay, so posted work up to a second ahead is run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.actionButton.isEnabled());

        activity.actionButton.performClick();
        assertEquals(VideoMakingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second tap finds the unpacked folder and opens the maker at once, leaving the button
        // enabled and queuing no download.
        assertTrue(activity.actionButton.isEnabled() && DownloadRequestQueue.getInstance().currentRequestMap.isEmpty());
    }

    /** Cancel while bytes are still coming: the temp file goes and the screen is reset. */
    @Test
    public void cancelMidDownloadDeletesTempFileAndResets() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/", exchange -> {
            // The answer announces 100000 bytes but sends only 20000, then holds the connection
            // for up to 10 seconds. The download therefore stays in progress at no more than 20 %.
            exchange.sendResponseHeaders(200, 100000);
            exchange.getResponseBody().write(new byte[20000]);
            exchange.getResponseBody().flush();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        slow.start();
        try {
            final PlayVideoActivity activity = open("http://127.0.0.1:" + slow.getAddress().getPort() + "/slow.zip", "slow.zip");
            // Partial data is expected under the zip name plus .temp.
            final File temp = new File(activity.getTempDirectory(), "slow.zip.temp");
            activity.actionButton.performClick();
            waitFor(() -> activity.progressView.getProgress() > 0, 20);
            assertTrue(activity.isDownloading && temp.exists());
            assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());
            // The status text must show the same value as the progress bar.
            assertEquals("Downloading... " + activity.progressView.getProgress() + " %", activity.downloadStatusText.getText().toString());
            assertFalse(activity.actionButton.isEnabled());

            activity.findViewById(R.id.btn_cancel_download).performClick();
            // The temp file may go only after background work ends, so the wait polls for its
            // removal.
            waitFor(() -> !temp.exists(), 20);
            assertFalse(temp.exists());
            assertReset(activity);
            assertTrue(activity.actionButton.isEnabled());
        } finally {
            // Releases the blocked handler before stopping, so the server thread is not left
            // waiting out the full 10 seconds.
            release.countDown();
            slow.stop(0);
        }
    }

    /** A 404 says so and resets the screen; the button comes back after its delay. */
    @Test
    public void failedDownloadResets() throws Exception {
        // The stub server answers this missing path with 404.
        final PlayVideoActivity activity = open(server.baseUrl() + "files/templates/missing.zip", "missing.zip");
        activity.actionButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);
        assertEquals("Download failed: server error", ShadowToast.getTextOfLatestToast());
        assertReset(activity);
        assertFalse(new File(activity.getTempDirectory(), "missing.zip.temp").exists());
        // No screen opens, and the button stays disabled right after the failure until its delay
        // has passed.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null && !activity.actionButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.actionButton.isEnabled());
    }
}
