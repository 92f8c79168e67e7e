/*
 * Opens the store page of a listed app when a list item is picked. The position indexes
 * AppController.pendingAds, and that entry's description is used as the package id in the store
 * link.
 */
package app.common.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.applist.listener.ViewPositionListener;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.jalvomex.lyrical.photovideomaker.AppController;

public final class AppItemClickListener implements ViewPositionListener {
    public final StartActivity activity;

    public AppItemClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewSelected(View view, int position) {
        StartActivity activity = this.activity;
        try {
            // Tries the market: scheme first; position must be a valid index into pendingAds here
            // and in the fallback below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppController.pendingAds.get(position).description)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppController.pendingAds.get(position).description)));
        }
    }
}
