/*
 * Click listener that calls finishAffinity on the start activity, closing it together with the
 * activities below it in the same task that share its affinity.
 */
package app.applist.action;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Applist.AppListStartActivity;

public class FinishAffinityClick implements View.OnClickListener {
    public final AppListStartActivity activity;

    public FinishAffinityClick(AppListStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
