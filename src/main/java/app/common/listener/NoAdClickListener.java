/*
 * Handles the watermark dialog's "no" button: it closes the dialog and calls
 * prepareWatermark(false) on the video-making screen.
 */
package app.common.listener;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

public final class NoAdClickListener implements View.OnClickListener {
    public final VideoMakingActivity activity;
    public final Dialog dialog;

    public NoAdClickListener(VideoMakingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoMakingActivity activity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // RewardAdClickListener makes the same call when no rewarded ad can be shown.
        activity.prepareWatermark(false);
    }
}
