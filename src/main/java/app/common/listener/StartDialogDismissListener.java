/*
 * Click handler that dismisses the dialog it was built with. It also reads
 * StartActivity.ZERO_VALUE into a local that nothing else uses.
 */
package app.common.listener;

import android.app.Dialog;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;

public final class StartDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        int i = StartActivity.ZERO_VALUE;
        dialog.dismiss();
    }

    public StartDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
