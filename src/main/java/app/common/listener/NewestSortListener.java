/*
 * Click handler in the filter popup. It counts the click toward an ad through AppController,
 * switches sorting to "newest", reloads the videos and closes the popup.
 */
package app.common.listener;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;
import com.jalvomex.lyrical.photovideomaker.AppController;

public final class NewestSortListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AppController.countAndShowAd(mainActivity);
        // The order is set before loadVideos so the reload uses it.
        mainActivity.sortOrder = "newest";
        mainActivity.loadVideos(false);
        mainActivity.filterPopup.dismiss();
    }

    public NewestSortListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
