/*
 * Handles the app-list server reply: it dismisses the shared loading dialog, refills the global
 * AppController.adItems list from the "applist" array, and then sets up the activity's
 * three-column grid and adapter over that list. When the reply also has a "currentapp" array, its
 * first entry supplies the more-apps and privacy-policy values to AdUtils, and the rate-us link
 * and the ad type, app ids and unit ids to the AdUtils preference editor. Taps in the grid go to
 * StoreItemClickListener, which looks up the same list by position. Any exception is caught and
 * printed, so the steps after the failing one are skipped.
 */
package app.applist.action;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListStartActivity;

import app.applist.adapter.AppListAdapter;
import app.applist.listener.LoadingDialog;
import app.applist.model.ResponseInfo;
import app.network.ApiCallHelper;
import common.util.AdUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListLoadCallback implements ApiCallHelper.ResponseListener {
    /**
     * Activity whose layoutManager, recyclerView and adapter fields are set on success;
     * StoreItemClickListener also reads it to start store intents.
     */
    public final AppListStartActivity activity;

    public AppListLoadCallback(AppListStartActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSuccess(JsonObject result, String response) {
        try {
            // Done first, so the dialog closes even when the parsing below throws and the
            // exception is only printed.
            LoadingDialog.progressDialog.dismiss();
            // The Gson tree is turned back into text and parsed with org.json, so a missing
            // "applist" key throws before the list is cleared and leaves the previous list and
            // adapter as they were.
            JSONObject jsonObject = new JSONObject(result.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("applist");
            // The shared list is emptied in place, so each reload replaces the entries instead of
            // appending to them.
            if (!AppController.adItems.isEmpty()) {
                AppController.adItems.clear();
            }
            // Each entry needs all seven string keys; getString throws on a missing one, which
            // stops the loop with the earlier entries already added and no layout manager or
            // adapter set.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject_applist = jsonArray.getJSONObject(i);
                String id = jsonObject_applist.getString("id");
                String app_account = jsonObject_applist.getString("app_account");
                String app_name = jsonObject_applist.getString("app_name");
                String app_packagename = jsonObject_applist.getString("app_packagename");
                String app_icon = jsonObject_applist.getString("app_icon");
                String app_category = jsonObject_applist.getString("app_category");
                String app_label = jsonObject_applist.getString("app_label");
                AppController.adItems.add(new ResponseInfo(id, app_account, app_name, app_packagename, app_icon,
                        app_category, app_label));
            }
            // With the span lookup below, position 0 fills the first row alone, so positions 1, 2
            // and 3 share the second row and 4, 5 and 6 the third.
            activity.layoutManager = new GridLayoutManager(activity, 3);
            // The first cell (the ad) spans the whole row
            activity.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 3 : 1;
                }
            });

            activity.recyclerView.setLayoutManager(activity.layoutManager);
            // The adapter shuffles AppController.adItems in place when constructed, so the
            // position StoreItemClickListener receives indexes the same shuffled order the grid
            // shows.
            activity.adapter = new AppListAdapter(activity, AppController.adItems,
                    new StoreItemClickListener(AppListLoadCallback.this));
            activity.recyclerView.setAdapter(activity.adapter);

            // Optional block: without "currentapp", the stored ad and link settings keep their
            // earlier values. Only the array's first element is read.
            if (jsonObject.has("currentapp")) {
                JSONArray jsonArray1 = jsonObject.getJSONArray("currentapp");
                String more_app = jsonArray1.getJSONObject(0).getString("more_app");
                AdUtils.setMoreApp(more_app);

                String privacy_policy = jsonArray1.getJSONObject(0).getString("privacy_policy");
                AdUtils.setPrivacyPolicy(privacy_policy);

                String rateUs = jsonArray1.getJSONObject(0).getString("rate_us");
                // Each value is committed right after its put, so if a later key is missing and
                // throws, the settings already written stay saved.
                AdUtils.editor.putString("RateUsApp", rateUs);
                AdUtils.editor.commit();

                String ad_type = jsonArray1.getJSONObject(0).getString("ad_type");
                AdUtils.editor.putString("AdsType", ad_type);
                AdUtils.editor.commit();

                String ad_app_id = jsonArray1.getJSONObject(0).getString("ad_app_id");
                AdUtils.editor.putString("ADMOBAppId", ad_app_id);
                AdUtils.editor.commit();

                String fb_app_id = jsonArray1.getJSONObject(0).getString("fb_app_id");
                AdUtils.editor.putString("FBAppId", fb_app_id);
                AdUtils.editor.commit();

                String ad_banner = jsonArray1.getJSONObject(0).getString("ad_banner");
                AdUtils.editor.putString("ADMOBBannerId", ad_banner);
                AdUtils.editor.commit();

                String fb_banner = jsonArray1.getJSONObject(0).getString("fb_banner");
                AdUtils.editor.putString("FBBannerId", fb_banner);
                AdUtils.editor.commit();

                String ad_inter = jsonArray1.getJSONObject(0).getString("ad_inter");
                AdUtils.editor.putString("ADMOBInterId", ad_inter);
                AdUtils.editor.commit();

                String fb_inter = jsonArray1.getJSONObject(0).getString("fb_inter");
                AdUtils.editor.putString("FBInterId", fb_inter);
                AdUtils.editor.commit();

                String ad_nat_adv = jsonArray1.getJSONObject(0).getString("ad_nat_adv");
                AdUtils.editor.putString("ADMOBNativeId", ad_nat_adv);
                AdUtils.editor.commit();

                String fb_nat_adv = jsonArray1.getJSONObject(0).getString("fb_nat_adv");
                AdUtils.editor.putString("FBNativeId", fb_nat_adv);
                AdUtils.editor.commit();

                String ad_reward = jsonArray1.getJSONObject(0).getString("ad_reward");
                AdUtils.editor.putString("ADMOBRewardId", ad_reward);
                AdUtils.editor.commit();

                String fb_reward = jsonArray1.getJSONObject(0).getString("fb_reward");
                AdUtils.editor.putString("FBRewardId", fb_reward);
                AdUtils.editor.commit();
            }
        } catch (Exception e)

        {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(String volleyError, String response) {
        // A server error leaves the screen without a list, but no longer behind the loading dialog.
        LoadingDialog.progressDialog.dismiss();
    }
}
