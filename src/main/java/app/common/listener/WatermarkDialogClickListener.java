/*
 * Opens the watermark dialog on the video-making screen and wires its three buttons. The close
 * icon dismisses it, "yes" goes to RewardAdClickListener and "no" goes to NoAdClickListener, and
 * each one receives this dialog so it can dismiss it.
 */
package app.common.listener;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;
import com.jalvomex.lyrical.photovideomaker.R;

public final class WatermarkDialogClickListener implements View.OnClickListener {
    public final VideoMakingActivity activity;

    public WatermarkDialogClickListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoMakingActivity activity = this.activity;
        // Does nothing while rl_export_video is visible; VideoMakingCallback hides that view when
        // ffmpeg returns a non-zero code.
        if (activity.rl_export_video.getVisibility() != View.VISIBLE) {
            // A new Dialog is built on each click; none is kept between clicks.
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_watermark);
            dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissListener2(dialog));
            dialog.findViewById(R.id.btn_yes).setOnClickListener(new RewardAdClickListener(activity, dialog));
            dialog.findViewById(R.id.btn_no).setOnClickListener(new NoAdClickListener(activity, dialog));
            dialog.show();
        }
    }
}
