/*
 * Robolectric tests of AppController's ad counter and of how screens behave when no ad fills. The
 * tests share static state: the AdsType preference written through AdUtils.editor,
 * AppController.adCounter, adItems, adsEnabled and the two interstitial manager singletons. Each
 * case resets the parts it depends on before it runs.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import app.ads.FbInterstitialManager;
import app.ads.InterstitialManager;
import app.applist.model.ResponseInfo;

import common.util.AdUtils;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Per ad type: the counter after each of four countAndShowAd calls and the interstitial
     * managers it made (A AdMob, F Audience Network), with ads enabled, then disabled.
     */
    @Test
    public void countAndShowAdFollowsCounterRule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Expected strings are the four counter values joined together plus letters: "1010A" means
        // 1, 0, 1, 0, after which only the AdMob manager exists.
        String[][] cases = {{"admob", "1010A"}, {"facebook", "1010F"}, {"both", "1010AF"}, {"none", "0000"}};
        for (String[] c : cases) {
            AdUtils.editor.putString("AdsType", c[0]).commit();
            for (boolean enabled : new boolean[]{true, false}) {
                AppController.instance.adsEnabled = enabled;
                AppController.adCounter = 0;
                // The singletons are cleared so that a non-null one afterwards proves this run of
                // four calls created it.
                InterstitialManager.instance = null;
                FbInterstitialManager.instance = null;
                String seq = "";
                for (int i = 0; i < 4; i++) {
                    AppController.countAndShowAd(activity);
                    seq += AppController.adCounter;
                }
                seq += (InterstitialManager.instance != null ? "A" : "") + (FbInterstitialManager.instance != null ? "F" : "");
                // With ads disabled, every type must leave the counter at 0 and create no manager.
                assertEquals(c[0] + " " + enabled, enabled ? c[1] : "0000", seq);
            }
        }
    }

    /** No ad ever fills: banners and Audience Network native views end hidden, screens stay. */
    @Test
    public void screensStayUsableWhenNoAdFills() {
        AppController.adItems.clear();
        for (int i = 0; i < 4; i++) {
            // Four placeholder apps, so AppListMoreActivity has a known item count to check.
            AppController.adItems.add(new ResponseInfo("" + i, "", "App " + i, "org.app" + i, "", "", ""));
        }
        for (String type : new String[]{"admob", "facebook", "both"}) {
            AdUtils.editor.putString("AdsType", type).commit();
            AppController.adCounter = 0;
            // Only for "admob" is the native container expected to stay visible without a fill;
            // the other types expect it gone.
            int nativeShown = type.equals("admob") ? View.VISIBLE : View.GONE;
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            start.onBackPressed();
            // Runs the tasks posted to the main looper, such as showing the exit dialog, before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertEquals(type, View.GONE, start.findViewById(R.id.fb_banner).getVisibility());
            assertEquals(type, nativeShown, start.findViewById(R.id.native_ad_container).getVisibility());
            assertEquals(type, nativeShown, exit.findViewById(R.id.native_ad_container).getVisibility());
            assertEquals(0, start.adContainer.getChildCount());
            // The dialog's No button is clicked before AppListMoreActivity is built and the next
            // type is checked.
            exit.findViewById(R.id.btnNo).performClick();

            AppListMoreActivity more = Robolectric.buildActivity(AppListMoreActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(type, View.GONE, more.findViewById(R.id.fb_banner).getVisibility());
            // The adapter shows all four placeholder apps even though no ad loaded.
            assertEquals(4, more.adapter.getItemCount());
            assertFalse(start.isFinishing() || more.isFinishing());
        }
    }
}
