/*
 * Closes the more-apps activity on click, after first passing it to AppController.countAndShowAd
 * so that ad step runs while the activity is still open.
 */
package app.applist.action;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

public final class ExitAppClick implements View.OnClickListener {
    public final AppListMoreActivity activity;

    public ExitAppClick(AppListMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppController.countAndShowAd(activity);
        activity.finish();
    }
}
