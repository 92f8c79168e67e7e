/*
 * Click listener that passes a tap to the start activity's onBackPressed, so a button acts like
 * the system back key.
 */
package app.applist.action;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Applist.AppListStartActivity;

public class BackPressedClick implements View.OnClickListener {
    public final AppListStartActivity activity;

    public BackPressedClick(AppListStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
