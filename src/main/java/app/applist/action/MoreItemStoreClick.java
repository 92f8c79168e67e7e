/*
 * Opens the store listing for a tapped entry of the shared AppController.adItems list, using the
 * entry's description field as the id. It tries a market: URI first and switches to the https
 * store page when no app handles that.
 */
package app.applist.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

import app.applist.listener.ViewPositionListener;

public final class MoreItemStoreClick implements ViewPositionListener {
    public final AppListMoreActivity activity;

    @Override
    public final void onViewSelected(View view, int pos) {
        Activity host = this.activity;
        try {
            // pos is the position captured when the row was bound, so it must index the list in
            // that same order; a shuffle or reload of adItems in between would open a different
            // entry.
            host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AppController.adItems.get(pos).description)));
        } catch (ActivityNotFoundException e) {
            host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="
                            + AppController.adItems.get(pos).description)));
        }
    }

    public MoreItemStoreClick(AppListMoreActivity activity) {
        this.activity = activity;
    }
}
