/*
 * Tests VideoMakingActivity's template editing and ffmpeg export under Robolectric with native
 * graphics, so bitmaps are really encoded and cropped. open writes a template folder under the
 * app's temp directory and waits until the activity has parsed it. export starts an export through
 * the watermark dialog, and lastCommand reads back the command the activity logs under the tag
 * "msg". The tests cover photo picking and cropping, a preview held back while paused, cancelling
 * a running export, the percentage taken from ffmpeg log lines, token replacement and the order of
 * the export arguments. Several waits poll for the export's end because it finishes
 * asynchronously.
 */
package com.jalvomex.lyrical.photovideomaker;

import static com.jalvomex.lyrical.photovideomaker.ServerTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.common.listener.FfmpegProgressListener;

import com.theartofdev.edmodo.cropper.CropImageOptions;

import com.arthenica.mobileffmpeg.LogMessage;
import com.google.android.exoplayer2.Player;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoPreviewActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoMakingTest {

    /**
     * The path ends in a slash, so callers append names directly, as in temp() + "order/".
     */
    static String temp() {
        return RuntimeEnvironment.getApplication().getFilesDir() + "/LyricalVideo/.Temp_Video/";
    }

    /** Unpacks a template of the stub server's data, or writes python.json alone, and opens the maker on it. */
    static ActivityController<VideoMakingActivity> open(String name, String pythonJson) throws Exception {
        // mkdirs may find the folder already there. Files.copy below, given no options, throws if
        // a target file exists, so each test needs a fresh files directory.
        File folder = new File(temp(), name);
        folder.mkdirs();
        if (pythonJson == null) {
            // listFiles gives null for a missing folder, so name must match a folder under
            // stubs/server/data/templates relative to the working directory.
            for (File file : new File("stubs/server/data/templates", name).listFiles()) {
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
            }
        } else {
            // Only python.json is written, so the template's whole structure comes from the given
            // JSON.
            Files.write(new File(folder, "python.json").toPath(), pythonJson.getBytes("UTF-8"));
        }
        // The zip field is the folder name plus ".zip"; this ties the intent to the folder just
        // written.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMakingActivity.class)
                .putExtra("video_object", "{\"id\":1,\"title\":\"T\",\"zip\":\"" + name + ".zip\"}");
        final ActivityController<VideoMakingActivity> controller = Robolectric.buildActivity(VideoMakingActivity.class, intent).setup();
        // Waits until the duration has been parsed as positive and every image item has its row in
        // imageList.
        waitFor(() -> controller.get().videoDuration > 0 && controller.get().imageList.getChildCount() == controller.get().imageItems.size(), 20);
        return controller;
    }

    static String lastCommand() {
        // This takes the newest entry and throws if nothing has been logged under "msg" yet.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("msg");
        return logs.get(logs.size() - 1).msg;
    }

    /** Export, watermark dialog, "no": the export runs. */
    static void export(VideoMakingActivity activity) {
        activity.rl_export.performClick();
        // Answering "no" on the watermark dialog starts the export.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(View.VISIBLE, activity.rl_export_video.getVisibility());
        assertEquals(View.VISIBLE, activity.loader.getVisibility());
    }

    /** A photo picked for slot 2 is cropped to the slot's ratio, shown there and rendered; the preview opens. */
    @Test
    public void croppedPhotoIsExportedAndPreviewed() throws Exception {
        final VideoMakingActivity activity = open("wedding_rings", null).get();
        // wedding_rings has two image slots.
        assertEquals(2, activity.imageList.getChildCount());
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());
        // The player loops the template's own output.mp4 as the preview.
        assertTrue(activity.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/wedding_rings/output.mp4"));

        // Clicking slot index 1 opens a content picker for a result, not the camera or a gallery
        // screen.
        activity.imageList.getChildAt(1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 400x300 red PNG in the cache gives the picker result a real file URI to decode and
        // crop.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File photoFile = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));

        // The crop screen is started for a result. Its options sit in a bundle nested inside the
        // intent's extras.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageOptions options = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals("9:16", options.aspectRatioX + ":" + options.aspectRatioY);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper's own result code and intent are fed back, as if it had finished on its own.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        String cropped = activity.imageItems.get(1).selectedImage;
        // The cropped image is kept as a file: URI string, which the command check below looks
        // for.
        assertTrue(cropped.startsWith("file:"));
        waitFor(() -> activity.imageList.getChildAt(1).findViewById(R.id.iv_plus).getVisibility() == View.GONE, 20);
        // Only the edited slot loses its plus icon; slot 0 still shows it.
        assertEquals(View.VISIBLE, activity.imageList.getChildAt(0).findViewById(R.id.iv_plus).getVisibility());

        export(activity);
        // watermark.png is written into the temp folder before ffmpeg runs, since the command
        // takes it as an input.
        assertTrue(new File(temp(), "watermark.png").length() > 0);
        // The list's toString puts ", " around inner elements, so this match shows the cropped URI
        // is one whole argument.
        assertTrue(lastCommand().contains(", " + cropped + ", "));
        waitFor(() -> activity.rl_export_video.getVisibility() == View.GONE, 60);
        // The text has the form "37 %": a positive whole number, a space and the percent sign.
        assertTrue(activity.progressText.getText().toString().matches("[1-9]\\d* %"));
        assertEquals("Video Saved in Gallery.", ShadowToast.getTextOfLatestToast());
        File video = new File(activity.videoFilePath);
        // The file lands in MusicLyricaly Video/Created under the public Pictures directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MusicLyricaly Video/Created"), video.getParentFile());
        // The name joins MyVideo_, the template folder name and digits. The length check ensures
        // real video data was written.
        assertTrue(video.getName().matches("MyVideo_wedding_rings_\\d+\\.mp4") && video.length() > 10000);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(activity.videoFilePath, preview.getStringExtra("filePath"));
    }

    /** A new intent keeps the preview playing; an export that ends while the screen is paused opens the preview on resume. */
    @Test
    public void previewWaitsForResume() throws Exception {
        ActivityController<VideoMakingActivity> controller = open("wedding_rings", null);
        final VideoMakingActivity activity = controller.get();
        // A pause, a new intent and a resume must leave the player able to reach the ready state
        // again.
        controller.pause().newIntent(new Intent(activity.getIntent())).resume();
        waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY, 20);
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        export(activity);
        // Pausing mid-export means the end comes while paused; pendingPreview then records the
        // preview instead of starting it.
        controller.pause();
        waitFor(() -> activity.pendingPreview, 60);
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.resume();
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** While exporting: a touch shakes the overlay, a slot asks and then stops it for the picker; back asks and stops it. */
    @Test
    public void runningExportShakesAsksAndStops() throws Exception {
        final VideoMakingActivity activity = open("wedding_rings", null).get();
        export(activity);
        // An ACTION_DOWN at (5, 5) on the player view during export sets the shake animation on
        // the overlay.
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(activity.rl_export_video.getAnimation() == activity.shake);

        activity.imageList.getChildAt(1).performClick();
        // selectedIndex is recorded before the dialog is answered.
        assertEquals(1, activity.selectedIndex);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Changing an image will stop current progress.", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // The picker waits for the answer; nothing is started while the dialog shows.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ask.findViewById(R.id.btn_yes).performClick();
        // Confirming starts the picker for a result with request code 9162 and hides the overlay
        // at once.
        assertEquals(9162, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(View.GONE, activity.rl_export_video.getVisibility());
        // The loader hides only when the stopped ffmpeg run ends, so it needs a wait.
        waitFor(() -> activity.loader.getVisibility() == View.GONE, 20);
        assertEquals(View.GONE, activity.loader.getVisibility());

        export(activity);
        activity.onBackPressed();
        // Back during export asks first; "yes" both stops the export and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
        waitFor(() -> activity.rl_export_video.getVisibility() == View.GONE, 20);
        assertEquals(View.GONE, activity.rl_export_video.getVisibility());
        // No toast means the stopped export never reported a saved video.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The picker from the slot click is still queued as a started activity. The null after it
        // shows that no preview was opened.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Percent of the 6 s template: capped at 100, from time=, and kept by a line without time. */
    @Test
    public void progressFromTimeLines() {
        // The activity is made with new, without a lifecycle; only the fields the listener touches
        // are set.
        VideoMakingActivity activity = new VideoMakingActivity();
        activity.progressText = new TextView(RuntimeEnvironment.getApplication());
        activity.videoDuration = 6;
        FfmpegProgressListener listener = new FfmpegProgressListener(activity);
        // time=8 s over the 6 s duration would be 133 %, so the shown value is capped at 100.
        listener.apply(new LogMessage("frame=  200 fps=50 q=28.0 size=  300kB time=00:00:08.00 bitrate=300kbits/s"));
        assertEquals("100 %", activity.progressText.getText().toString());
        // 3 s of 6 s gives 50 %.
        listener.apply(new LogMessage("frame=   75 fps=25 q=28.0 size=  100kB time=00:00:03.00 bitrate=270kbits/s"));
        assertEquals("50 %", activity.progressText.getText().toString());
        // Clearing the text makes the next assertion show that the listener itself writes the
        // percentage.
        activity.progressText.setText("");
        // With no time= in the line, the listener writes the last percentage, 50, again instead of
        // leaving the view empty.
        listener.apply(new LogMessage("frame=   90 fps=25 q=-1.0 Lsize=N/A"));
        assertEquals("50 %", activity.progressText.getText().toString());
    }

    @Test
    public void replacePythonTokens() {
        // Each token maps to fixed text: pythoncomplex to filter_complex, pythonmerge to
        // alphamerge, pythonz to zoom, pythonf to fade and pythono to overlay.
        assertEquals("-filter_complex [0][1]alphamerge,zoompan,fade[a];[a][2]overlay",
                new VideoMakingActivity().replacePythonTokens("-{pythoncomplex} [0][1]{pythonmerge},{pythonz}pan,{pythonf}[a];[a][2]{pythono}"));
    }

    /** The arguments follow runFfmpegExport's order; a cropped image takes its slot's place. */
    @Test
    public void commandOrder() throws Exception {
        // Each key holds one distinct marker, so a marker's place in the logged command shows
        // where that key's arguments go.
        final VideoMakingActivity activity = open("order", "{\"images\":["
                + "{\"name\":\"a.png\",\"w\":4,\"h\":6,\"prefix\":[\"-P1\"],\"postfix\":[\"-Q1\"]},"
                + "{\"name\":\"b.png\",\"w\":4,\"h\":6,\"prefix\":[\"-P2\"],\"postfix\":[]}],"
                + "\"static_inputs\":[{\"name\":\"s.m4a\",\"prefix\":[\"-SP\"],\"postfix\":[\"-SQ\"]}],\"video\":{\"duration\":\"6\"},"
                + "\"e\":[\"-E\"],\"m\":[\"-{pythoncomplex}\"],\"r\":[\"-R\"],\"i\":[\"-I\"],\"n\":[\"-N\"],\"g\":[\"-G\"],"
                + "\"c\":[\"-C\"],\"o\":[\"-O\"],\"d\":[\"-D\"],\"s\":[\"-S\"]}").get();
        String dir = temp() + "order/";
        for (String slot2 : new String[]{dir + "b.png", "file:///c.jpg"}) {
            activity.imageItems.get(1).selectedImage = slot2.startsWith("file:") ? slot2 : null;
            activity.runFfmpegExport();
            // The order is e; each image's prefix, path and postfix; the static inputs; the
            // watermark input; m after token replacement; then r, n, g, c, d and s; fixed audio,
            // header and quality arguments; and the output path. The "i" and "o" markers do not
            // appear.
            List<String> expected = Arrays.asList("-E", "-P1", dir + "a.png", "-Q1", "-P2", slot2, "-SP", dir + "s.m4a", "-SQ",
                    "-i", temp() + "watermark.png", "-filter_complex", "-R", "-N", "-G", "-C", "-D", "-S",
                    "-c:a", "copy", "-flags", "+global_header", "-qscale:v", "3", activity.videoFilePath);
            // The command is logged as this prefix followed by the argument list's toString.
            assertEquals("JsonParser : command - " + expected, lastCommand());
            // ffmpeg refuses these arguments; the next run starts once it has ended.
            waitFor(() -> activity.loader.getVisibility() == View.GONE, 20);
        }
    }
}
