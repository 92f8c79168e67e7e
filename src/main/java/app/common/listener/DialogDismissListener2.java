/*
 * Click listener that only dismisses the dialog it was given; WatermarkDialogClickListener
 * attaches it to the watermark dialog's close icon.
 */
package app.common.listener;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
