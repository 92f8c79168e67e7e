/*
 * Opens this app's own store listing from the start activity. It tries a market: URI built from
 * the package name and, when startActivity throws ActivityNotFoundException because nothing
 * handles that scheme, opens the https store page instead.
 */
package app.applist.action;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Applist.AppListStartActivity;

public class StartStoreClick implements View.OnClickListener {
    public final AppListStartActivity activity;

    public StartStoreClick(AppListStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                    activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
