/*
 * Click handler that dismisses the dialog given to its constructor. Only the dialog is stored, not
 * the activity argument.
 */
package app.common.listener;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(VideoMakingActivity videoMakingActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
