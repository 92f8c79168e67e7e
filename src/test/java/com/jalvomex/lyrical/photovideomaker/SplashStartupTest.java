/*
 * Checks the splash screen's paths to StartActivity against the stub server. These are the storage
 * permission request and grant, the app-list load through AppListResponseHandler, the offline
 * shortcut that stores default links, and the server-error path. The handle helper feeds the
 * handler a hand-made answer directly. That lets the split between adItems and pendingAds, and the
 * stored current-app settings, be checked without the network.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.applist.listener.LoadingDialog;
import app.common.listener.AppListResponseHandler;
import app.network.RetrofitClient;

import common.util.AdUtils;

import com.jalvomex.lyrical.photovideomaker.Activity.SplashActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
        AppController.adItems.clear();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btn_continue).performClick();
        // Robolectric shows no permission prompt, so only the recorded request code is checked
        // here.
        assertEquals(SplashActivity.PERMISSION_REQUEST, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(SplashActivity.PERMISSIONS);
        // Robolectric does not deliver the result callback, so it is called by hand after
        // granting, with a granted result for each of the two entries.
        activity.onRequestPermissionsResult(SplashActivity.PERMISSION_REQUEST, SplashActivity.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(LoadingDialog.progressDialog.isShowing());
        waitFor(() -> !AppController.adItems.isEmpty(), 20);
        // Runs posted work scheduled up to two seconds ahead, which is where the start of
        // StartActivity is expected to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // From the stub server's answer: five apps in all, two of which are also kept in
        // pendingAds.
        assertEquals(5, AppController.adItems.size());
        assertEquals(2, AppController.pendingAds.size());
        assertEquals("admob", AdUtils.getAdsType());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Offline, continue stores the default links and opens StartActivity at once. */
    @Test
    public void offlineContinueStoresDefaultLinks() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Switched off after the activity is built and before Continue, so only the click sees no
        // network. Permissions are granted beforehand so no request interrupts it.
        AppListTest.setOnline(false);
        shadowOf(activity.getApplication()).grantPermissions(SplashActivity.PERMISSIONS);
        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals(activity.getString(R.string.more_app), AdUtils.preferences.getString("MoreApp", ""));
        assertEquals(activity.getString(R.string.privacy_policy), AdUtils.getPrivacyPolicy());
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hands the handler an answer with one "Top" app and the given extra part, as loadAppList does. */
    static void handle(String extra) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Shown first, as loadAppList does before its request, so the handler meets the same
        // dialog state.
        LoadingDialog.show(activity);
        String app = "{'id':'9','app_account':'a','app_name':'N','app_packagename':'org.n','app_icon':'i','app_category':'c','app_label':'Top'}";
        // The JSON uses single quotes, which Gson's lenient parsing accepts. The one app is
        // labelled Top, so it is expected both in adItems and first in pendingAds.
        new AppListResponseHandler(activity).onSuccess(new Gson().fromJson("{'applist':[" + app + "]" + extra + "}", JsonObject.class), "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, AppController.adItems.size());
        assertEquals("org.n", AppController.pendingAds.get(0).description);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The current-app entry's links and ad settings are stored. */
    @Test
    public void handlerStoresCurrentAppSettings() {
        String current = "";
        // Each key gets its own name as its value, so each stored setting shows which key it came
        // from. substring(1) drops the leading comma, giving
        // "'more_app':'more_app','privacy_policy':...".
        for (String key : "more_app privacy_policy rate_us ad_type ad_app_id fb_app_id ad_banner fb_banner ad_inter fb_inter ad_nat_adv fb_nat_adv ad_reward fb_reward".split(" ")) {
            current += ",'" + key + "':'" + key + "'";
        }
        handle(",'currentapp':[{" + current.substring(1) + "}]");
        assertEquals("more_app", AdUtils.preferences.getString("MoreApp", ""));
        assertEquals("privacy_policy", AdUtils.getPrivacyPolicy());
        assertEquals("ad_type", AdUtils.getAdsType());
        assertEquals("fb_app_id", AdUtils.getFbAppId());
        assertEquals("fb_reward", AdUtils.preferences.getString("FBRewardId", ""));
        // Retrofit's request() builds the call without sending it, so only the HTTP method of
        // adResponse is checked.
        assertEquals("POST", RetrofitClient.getApiService().adResponse(AdUtils.getFbAppId(), "inter").request().method());
    }

    /** Without a current-app entry, or with an empty one, the lists still fill and StartActivity opens; nothing is stored. */
    @Test
    public void handlerWithoutCurrentAppStillMovesOn() {
        handle("");
        // The second call still finds exactly one item inside handle, so each answer replaces the
        // lists instead of adding to them.
        handle(",'currentapp':[]");
        // Neither answer holds current-app settings, so the stored values stay empty after both.
        assertEquals("", AdUtils.getAdsType());
        assertEquals("", AdUtils.getPrivacyPolicy());
    }

    /** A server error moves on to StartActivity too, without the loading dialog. */
    @Test
    public void serverErrorStillOpensStart() throws Exception {
        answerWithErrors(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Called directly, skipping Continue and the permission request.
        activity.loadAppList();
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20);
        answerWithErrors(false);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoadingDialog.progressDialog.isShowing());
    }
}
