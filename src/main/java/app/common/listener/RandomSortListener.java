/*
 * Filter-popup click handler for "random". It counts the click toward an ad, records the sort
 * order, reloads the videos and dismisses the popup.
 */
package app.common.listener;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;
import com.jalvomex.lyrical.photovideomaker.AppController;

public final class RandomSortListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AppController.countAndShowAd(mainActivity);
        // Assigned before the reload so loadVideos sees "random".
        mainActivity.sortOrder = "random";
        mainActivity.loadVideos(false);
        mainActivity.filterPopup.dismiss();
    }

    public RandomSortListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
