/*
 * Handles a tap on an image slot by recording its index in the static
 * VideoMakingActivity.activeInstance. If that activity's export view is visible, it shakes the
 * view and asks for confirmation in a dialog. Otherwise it launches a system picker for any image
 * type.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.listener.DialogCloseListener;
import app.common.listener.DialogDismissListener;
import app.common.listener.ImagePickListener;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;
import com.jalvomex.lyrical.photovideomaker.R;

public class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter.ImageViewHolder holder;

    public ImageClickListener(ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The static instance must be set whenever this runs, or the next line throws
        // NullPointerException.
        VideoMakingActivity activeInstance = VideoMakingActivity.activeInstance;
        int position = this.holder.getAdapterPosition();
        // The index is stored before the branch, so whichever path follows, the activity knows
        // which slot is being changed.
        activeInstance.selectedIndex = position;
        // 0 is View.VISIBLE; the dialog appears only while the export view is on screen.
        if (activeInstance.rl_export_video.getVisibility() == 0) {
            activeInstance.rl_export_video.startAnimation(activeInstance.shake);
            Dialog dialog = new Dialog(activeInstance);
            dialog.setContentView(R.layout.dialog_exit_screen);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText("Changing an image will stop current progress.");
            // The close, yes and no buttons each get their own listener, built from the same
            // activity and dialog.
            dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissListener(activeInstance, dialog));
            dialog.findViewById(R.id.btn_yes).setOnClickListener(new ImagePickListener(activeInstance, dialog));
            dialog.findViewById(R.id.btn_no).setOnClickListener(new DialogCloseListener(activeInstance, dialog));
            dialog.show();
            return;
        }
        try {
            // The result returns to activeInstance's onActivityResult under request code 9162. If
            // no app handles GET_CONTENT for images, the catch shows a toast instead.
            activeInstance.startActivityForResult(new Intent("android.intent.action.GET_CONTENT").setType("image/*"), 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activeInstance, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
