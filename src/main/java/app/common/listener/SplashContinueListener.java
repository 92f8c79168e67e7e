/*
 * Click handler on the splash screen that starts its permission check and loading by calling
 * checkPermissionsAndLoad.
 */
package app.common.listener;

import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.SplashActivity;

public final class SplashContinueListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.checkPermissionsAndLoad();
    }

    public SplashContinueListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
