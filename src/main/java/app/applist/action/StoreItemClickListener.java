/*
 * Receives grid taps that AppListAdapter forwards with a position, and opens the store listing of
 * the entry at that position in AppController.adItems, using its description field as the id.
 */
package app.applist.action;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.AppController;

import app.applist.listener.ViewPositionListener;

public final class StoreItemClickListener implements ViewPositionListener {
    public final AppListLoadCallback host;

    public StoreItemClickListener(AppListLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void onViewSelected(View view, int position) {
        try {
            // Reaches the activity through the callback's public field. The market: URI is tried
            // first, and the https page is used only when no app can handle it.
            host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + AppController.adItems.get(position).description)));
        } catch (ActivityNotFoundException e) {
            host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" +
                    AppController.adItems.get(position).description)));
        }
    }
}
