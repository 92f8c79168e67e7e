/*
 * Opens the store listing for this app itself, using the host activity's own package name, from a
 * click on the more-apps screen.
 */
package app.applist.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

public final class MoreAppStoreClick implements View.OnClickListener {
    public final AppListMoreActivity activity;

    // Opens this app's store page, falling back to the web page when no store app handles it
    @Override
    public final void onClick(View v) {
        // startActivity throws ActivityNotFoundException when no installed app handles the market:
        // URI, and that switches to the https page. The second call is outside the try, so if it
        // also finds no handler, its exception leaves onClick.
        Activity host = this.activity;
        try {
            host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + host.getPackageName())));
        } catch (ActivityNotFoundException e) {
            host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                    "https://play.google.com/store/apps/details?id=" +
                            host.getPackageName())));
        }
    }

    public MoreAppStoreClick(AppListMoreActivity activity) {
        this.activity = activity;
    }
}
