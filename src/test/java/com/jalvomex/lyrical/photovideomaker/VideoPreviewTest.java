package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.Player;
import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoPreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    /**
     * The path is relative to the working directory the tests run in.
     */
    static final String MP4 = "stubs/server/data/templates/love_story/output.mp4";
    File video;
    ActivityController<VideoPreviewActivity> controller;
    VideoPreviewActivity preview;

    /**
     * An export's file in Pictures/MusicLyricaly Video/Created, on storage laid out as on a device
     * (Pictures under the storage root); each test's new root is not in the provider's process-wide cache.
     */
    @Before
    public void openPreview() throws Exception {
        // FileProvider keeps its path setup per authority in the static sCache. Clearing it makes
        // the provider resolve against this test's storage root.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MusicLyricaly Video/Created/v.mp4");
        video.getParentFile().mkdirs();
        // Files.copy throws if v.mp4 already exists, so this relies on fresh storage for each
        // test.
        Files.copy(Paths.get(MP4), video.toPath());
        // video_object is "{}", so the preview gets an empty template object.
        controller = Robolectric.buildActivity(VideoPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("filePath", video.getPath()).putExtra("fileName", "v.mp4").putExtra("video_object", "{}")).setup();
        preview = controller.get();
    }

    Intent shared(int button) {
        preview.findViewById(button).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's EXTRA_INTENT holds the send intent that carries the type and stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the package name plus ".provider", so the file goes out through
        // the app's FileProvider.
        assertEquals(preview.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Created/v.mp4"));
        return send;
    }

    /** It plays looping, also after a new intent; without extras it starts with an empty path. */
    @Test
    public void playsTheVideoLooping() throws Exception {
        controller.pause().newIntent(new Intent(preview.getIntent())).resume();
        ServerTestBase.waitFor(() -> preview.exoPlayer.getPlaybackState() == Player.STATE_READY, 20);
        assertEquals(Player.STATE_READY, preview.exoPlayer.getPlaybackState());
        // The sample video lasts over 7000 ms, which shows the real file was loaded.
        assertTrue(preview.exoPlayer.getDuration() > 7000);
        assertTrue(preview.exoPlayer.getPlayWhenReady());
        assertEquals(Player.REPEAT_MODE_ALL, preview.exoPlayer.getRepeatMode());
        // Without extras, filePath falls back to "".
        assertEquals("", Robolectric.buildActivity(VideoPreviewActivity.class).setup().get().filePath);
    }

    @Test
    public void appSharesNeedTheAppInstalled() {
        // The three arrays pair by index: button, name shown in the toast, and package.
        int[] buttons = {R.id.iv_fb, R.id.iv_insta, R.id.iv_wa};
        String[] names = {"Facebook", "Instagram", "WhatsApp"};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        for (int i = 0; i < 3; i++) {
            preview.findViewById(buttons[i]).performClick();
            assertEquals("Please Install " + names[i], ShadowToast.getTextOfLatestToast());
            // While the target app is missing, a toast is shown and no activity starts.
            assertNull(shadowOf(preview).getNextStartedActivity());
            PackageInfo app = new PackageInfo();
            app.packageName = packages[i];
            // Installing a bare PackageInfo through the shadow package manager is enough; after
            // that the send intent is aimed at that package.
            shadowOf(preview.getPackageManager()).installPackage(app);
            assertEquals(packages[i], shared(buttons[i]).getPackage());
        }
    }

    @Test
    public void shareOpensAChooserWithTheVideo() {
        // The plain share button leaves the send intent without a package, so the chooser lists
        // every handler.
        assertNull(shared(R.id.iv_share).getPackage());
    }

    @Test
    public void homeOpensMainAndBackFinishes() {
        // Home starts MainActivity.
        preview.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        preview.findViewById(R.id.ib_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backKeyFinishes() {
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
