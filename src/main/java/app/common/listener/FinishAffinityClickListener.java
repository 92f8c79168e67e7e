/*
 * Click listener that calls finishAffinity, closing the start screen and the activities below it
 * in the task that share its affinity.
 */
package app.common.listener;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;

public final class FinishAffinityClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public FinishAffinityClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishAffinity();
    }
}
