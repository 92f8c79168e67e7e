/*
 * Leaves the splash screen. It closes the shared loading dialog, opens StartActivity and finishes
 * the splash activity, so going back does not return to it.
 */
package app.common.listener;

import android.content.Intent;

import app.applist.listener.LoadingDialog;

import com.jalvomex.lyrical.photovideomaker.Activity.SplashActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;

public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        // This relies on the static progressDialog having been created before the task runs.
        LoadingDialog.progressDialog.dismiss();
        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
        splashActivity.finish();
    }

    public SplashNavigationTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
