/*
 * Click listener that only shows a short "Let's GO..." toast, with the more-apps activity as its
 * context. It changes no state and starts no other screen.
 */
package app.applist.action;

import android.view.View;
import android.widget.Toast;

import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

public final class LetsGoToastClick implements View.OnClickListener {
    public final AppListMoreActivity activity;

    @Override
    public final void onClick(View it) {
        AppListMoreActivity appListMoreActivity = this.activity;
        Toast.makeText(appListMoreActivity, "Let's GO...", Toast.LENGTH_SHORT).show();
    }

    public LetsGoToastClick(AppListMoreActivity activity) {
        this.activity = activity;
    }
}
