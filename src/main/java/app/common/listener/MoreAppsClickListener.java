/*
 * Click listener on the start screen that opens AppListMoreActivity through an explicit intent
 * built from the held StartActivity.
 */
package app.common.listener;

import android.content.Intent;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public MoreAppsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        // The activity itself serves as the Context, so no new-task flag is needed.
        activity.startActivity(new Intent(activity, AppListMoreActivity.class));
    }
}
