/*
 * Turns the server's app-list answer into app state for the splash screen, then leaves that
 * screen. Every entry of "applist" goes into AppController.adItems, and entries labelled "top"
 * also go into pendingAds. The ad settings from the first "currentapp" entry are written to shared
 * preferences through AdUtils.editor, and then AdUtils.getAdsType runs. Success, parse failure and
 * server error each end the same way: SplashNavigationTask is posted with a one-second delay. The
 * no-argument Handler binds to the calling thread's Looper, so these callbacks need to arrive on a
 * thread that has one.
 */
package app.common.listener;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.applist.model.ResponseInfo;
import app.network.ApiCallHelper.ResponseListener;

import common.util.AdUtils;

import com.google.gson.JsonObject;
import com.jalvomex.lyrical.photovideomaker.Activity.SplashActivity;
import com.jalvomex.lyrical.photovideomaker.AppController;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListResponseHandler implements ResponseListener {
    /**
     * The splash screen that SplashNavigationTask closes once the response is handled.
     */
    public final SplashActivity activity;

    @SuppressLint("WrongConstant")
    @Override
    public void onSuccess(JsonObject jsonObject, String tag) {
        try {
            // The Gson tree is converted to org.json by going through its string form. A missing
            // "applist" key throws here, and the catch takes over.
            JSONObject jSONObject = new JSONObject(jsonObject.toString());
            JSONArray jSONArray = jSONObject.getJSONArray("applist");
            // Both lists are emptied first, so a repeated response replaces the entries instead of
            // appending duplicates.
            if (!AppController.adItems.isEmpty()) {
                AppController.adItems.clear();
            }
            if (!AppController.pendingAds.isEmpty()) {
                AppController.pendingAds.clear();
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                // getString throws when any key is missing, which stops the loop. Entries already
                // added stay in both lists.
                String id = jSONObject2.getString("id");
                String app_account = jSONObject2.getString("app_account");
                String app_name = jSONObject2.getString("app_name");
                String app_packagename = jSONObject2.getString("app_packagename");
                String app_icon = jSONObject2.getString("app_icon");
                String app_category = jSONObject2.getString("app_category");
                String app_label = jSONObject2.getString("app_label");
                // The comparison ignores case, so "Top" and "TOP" both count as top entries.
                if (app_label.toLowerCase().equals("top".toLowerCase())) {
                    AppController.pendingAds.add(new ResponseInfo(id, app_account, app_name, app_packagename, app_icon, app_category, app_label));
                }
                // Every entry lands here, so a top entry is held twice, as two separate
                // ResponseInfo objects.
                AppController.adItems.add(new ResponseInfo(id, app_account, app_name, app_packagename, app_icon, app_category, app_label));
            }
            // Without "currentapp", all previously stored ad settings are left untouched.
            if (jSONObject.has("currentapp")) {
                JSONArray jSONArray2 = jSONObject.getJSONArray("currentapp");
                // Only the first "currentapp" entry is read. If that array is empty, an exception
                // skips everything after this point, and the catch below moves on.
                AdUtils.setMoreApp(jSONArray2.getJSONObject(0).getString("more_app"));
                // Each setting is committed right after it is put. If a key is missing partway
                // through, the keys before it hold new values and the keys after it keep their old
                // ones.
                AdUtils.setPrivacyPolicy(jSONArray2.getJSONObject(0).getString("privacy_policy"));
                String string9 = jSONArray2.getJSONObject(0).getString("rate_us");
                AdUtils.editor.putString("RateUsApp", string9);
                AdUtils.editor.commit();
                String string10 = jSONArray2.getJSONObject(0).getString("ad_type");
                AdUtils.editor.putString("AdsType", string10);
                AdUtils.editor.commit();
                String string11 = jSONArray2.getJSONObject(0).getString("ad_app_id");
                AdUtils.editor.putString("ADMOBAppId", string11);
                AdUtils.editor.commit();
                String string12 = jSONArray2.getJSONObject(0).getString("fb_app_id");
                AdUtils.editor.putString("FBAppId", string12);
                AdUtils.editor.commit();
                String string13 = jSONArray2.getJSONObject(0).getString("ad_banner");
                AdUtils.editor.putString("ADMOBBannerId", string13);
                AdUtils.editor.commit();
                String string14 = jSONArray2.getJSONObject(0).getString("fb_banner");
                AdUtils.editor.putString("FBBannerId", string14);
                AdUtils.editor.commit();
                String string15 = jSONArray2.getJSONObject(0).getString("ad_inter");
                AdUtils.editor.putString("ADMOBInterId", string15);
                AdUtils.editor.commit();
                String string16 = jSONArray2.getJSONObject(0).getString("fb_inter");
                AdUtils.editor.putString("FBInterId", string16);
                AdUtils.editor.commit();
                String string17 = jSONArray2.getJSONObject(0).getString("ad_nat_adv");
                AdUtils.editor.putString("ADMOBNativeId", string17);
                AdUtils.editor.commit();
                String string18 = jSONArray2.getJSONObject(0).getString("fb_nat_adv");
                AdUtils.editor.putString("FBNativeId", string18);
                AdUtils.editor.commit();
                String string19 = jSONArray2.getJSONObject(0).getString("ad_reward");
                AdUtils.editor.putString("ADMOBRewardId", string19);
                AdUtils.editor.commit();
                String string20 = jSONArray2.getJSONObject(0).getString("fb_reward");
                AdUtils.editor.putString("FBRewardId", string20);
                AdUtils.editor.commit();
                // Runs only after every key above has been committed.
                AdUtils.getAdsType();
            }
            SplashActivity splashActivity = this.activity;
            // The one-second delay keeps the splash screen visible before StartActivity opens.
            new Handler().postDelayed(new SplashNavigationTask(splashActivity), 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // A malformed or missing answer still moves on, with whatever was stored before it.
            new Handler().postDelayed(new SplashNavigationTask(this.activity), 1000);
        }
    }

    /**
     * A server error moves on from the splash screen as well, with the settings stored before.
     */
    @Override
    public void onError(String message, String tag) {
        new Handler().postDelayed(new SplashNavigationTask(this.activity), 1000);
    }

    public AppListResponseHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
