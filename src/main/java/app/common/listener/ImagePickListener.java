/*
 * Handles a click that swaps an in-progress export for a new image choice. It resets the
 * activity's elapsedTicks, issues an FFmpeg cancel, hides the export layout and closes the dialog.
 * Then it opens the system content picker filtered to images.
 */
package app.common.listener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;
import com.jalvomex.lyrical.photovideomaker.R;

import java.util.concurrent.atomic.AtomicLong;

public class ImagePickListener implements View.OnClickListener {
    public final VideoMakingActivity activity;
    public final Dialog dialog;

    public ImagePickListener(VideoMakingActivity videoMakingActivity, Dialog dialog) {
        this.activity = videoMakingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.elapsedTicks = 0;
        AtomicLong counter = FFmpeg.executionIdCounter;
        // The cancel is sent before the picker opens, so the running FFmpeg work is stopped while
        // the user chooses a new image.
        Config.nativeFFmpegCancel(0L);
        this.activity.rl_export_video.setVisibility(View.GONE);
        this.dialog.dismiss();
        try {
            // The chosen image comes back to the activity's onActivityResult under request code
            // 9162. If no app can handle GET_CONTENT, a toast is shown instead.
            this.activity.startActivityForResult(new Intent("android.intent.action.GET_CONTENT").setType("image/*"), 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
