/*
 * Click listener that calls initViews on the more-apps activity again, so each tap repeats
 * whatever view setup that method performs.
 */
package app.applist.action;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

public final class MoreActivityRefreshClick implements View.OnClickListener {
    public final AppListMoreActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.initViews();
    }

    public MoreActivityRefreshClick(AppListMoreActivity activity) {
        this.activity = activity;
    }
}
