/*
 * Entry screen that either loads a remote app list or, when offline, fills default links and moves
 * straight on to StartActivity. Online, onCreate shows LoadingDialog, builds the getAllAppList
 * call with this app's package name, enqueues it through ApiCallHelper and sets
 * ApiCallHelper.callback to an AppListLoadCallback bound to this activity. Offline, empty stored
 * values for the more-app and privacy-policy links are replaced from string resources before the
 * activity closes. The bottom controls are wired in both cases.
 */
package com.jalvomex.lyrical.photovideomaker.Applist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.AdUtils;
import c.l.NetworkUtils;
import app.applist.action.AppListLoadCallback;
import app.applist.action.BackPressedClick;
import app.applist.action.FinishAffinityClick;
import app.applist.action.StartStoreClick;
import app.applist.adapter.AppListAdapter;
import app.applist.listener.LoadingDialog;
import app.network.ApiCallHelper;
import app.network.RetrofitClient;

import com.google.gson.JsonObject;
import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import retrofit2.Call;

public class AppListStartActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public GridLayoutManager layoutManager;

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Let's GO...", Toast.LENGTH_SHORT).show();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list_start);

        AppController.countAndShowAd(this);

        AppController.showInterstitial(this);

        recyclerView = findViewById(R.id.rvAppList);
        if (NetworkUtils.isNetworkAvailable()) {
            LoadingDialog.show(this);
            Call<JsonObject> allAppList = RetrofitClient.getApiService().getAllAppList(getPackageName());
            ApiCallHelper apiCallHelper = new ApiCallHelper();
            apiCallHelper.enqueueCall(allAppList, "2");
            // callback is a static field, so one value is shared by every ApiCallHelper and each
            // new onCreate replaces it.
            ApiCallHelper.callback = new AppListLoadCallback(this);
        } else {
            // A true result from either check means the stored MoreApp value is empty, so the
            // bundled more_app string is saved in its place; an existing value is kept.
            if (AdUtils.preferences.getString("MoreApp", "").equals("") || AdUtils.preferences.getString("MoreApp", "").isEmpty())
                AdUtils.setMoreApp(getResources().getString(R.string.more_app));
            if (AdUtils.getPrivacyPolicy().equals("") || AdUtils.getPrivacyPolicy().isEmpty())
                AdUtils.setPrivacyPolicy(getResources().getString(R.string.privacy_policy));
            Toast.makeText(this, "No Internet Connection found!!!", Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "Let's Play Game", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the lines below still run and attach listeners to
            // the views of this closing activity.
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }

        findViewById(R.id.llStart).setOnClickListener(new BackPressedClick(this));
        findViewById(R.id.llExit).setOnClickListener(new FinishAffinityClick(this));
        findViewById(R.id.llRateUs).setOnClickListener(new StartStoreClick(this));
    }

}
