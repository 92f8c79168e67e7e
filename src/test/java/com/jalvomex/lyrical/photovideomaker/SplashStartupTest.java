package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.applist.listener.LoadingDialog;

import c.i.b.b.q1.e_2;

import com.jalvomex.lyrical.photovideomaker.Activity.SplashActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SplashStartupTest extends ServerTestBase {

    /** Continue asks for storage, and once granted loads the app list and opens StartActivity. */
    @Test
    public void continueLoadsAppListAndOpensStart() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals(SplashActivity.PERMISSION_REQUEST, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(SplashActivity.PERMISSIONS);
        activity.onRequestPermissionsResult(SplashActivity.PERMISSION_REQUEST, SplashActivity.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(LoadingDialog.progressDialog.isShowing());
        waitFor(() -> !AppController.adItems.isEmpty(), 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(5, AppController.adItems.size());
        assertEquals(2, AppController.pendingAds.size());
        assertEquals("admob", e_2.t());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
