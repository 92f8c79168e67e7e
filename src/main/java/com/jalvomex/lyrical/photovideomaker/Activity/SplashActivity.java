package com.jalvomex.lyrical.photovideomaker.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.applist.listener.LoadingDialog;
import app.common.listener.AppListResponseHandler;
import app.common.listener.SplashContinueListener;
import app.network.ApiCallHelper;
import app.network.RetrofitClient;

import common.util.AdUtils;
import c.l.NetworkUtils;

import com.google.gson.JsonObject;
import com.jalvomex.lyrical.photovideomaker.R;

import retrofit2.Call;

/**
 * Launcher screen. Its continue button asks for the storage permissions, then loads the app list
 * and ad settings before moving on to StartActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Matched in onRequestPermissionsResult to ignore other requests.
     */
    public static final int PERMISSION_REQUEST = 101;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btn_continue).setOnClickListener(new SplashContinueListener(this));
    }

    /**
     * Asks for the storage permissions the app still lacks; once all are granted it loads.
     */
    public void checkPermissionsAndLoad() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole set as soon as any one is missing.
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
                return;
            }
        }
        loadAppList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was cancelled; nothing loads then.
        if (requestCode != PERMISSION_REQUEST || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Any denial stops here: the screen stays, and the continue button can ask again.
                return;
            }
        }
        loadAppList();
    }

    /**
     * Online, the app-list server answers through AppListResponseHandler, which stores the
     * settings and opens StartActivity. Offline, the default links are stored and StartActivity
     * opens at once.
     */
    public void loadAppList() {
        if (NetworkUtils.isNetworkAvailable()) {
            LoadingDialog.show(this);
            Call<JsonObject> allAppList = RetrofitClient.getApiService().getAllAppList(getPackageName());
            // The static callback is set before the call is queued, so the response reaches this
            // activity's handler.
            ApiCallHelper.callback = new AppListResponseHandler(this);
            new ApiCallHelper().enqueueCall(allAppList, "1");
        } else {
            // Defaults only fill empty values; links already stored are kept.
            if (AdUtils.preferences.getString("MoreApp", "").isEmpty())
                AdUtils.setMoreApp(getResources().getString(R.string.more_app));
            if (AdUtils.getPrivacyPolicy().isEmpty())
                AdUtils.setPrivacyPolicy(getResources().getString(R.string.privacy_policy));
            startActivity(new Intent(this, StartActivity.class));
            // Finished so that back from StartActivity does not return here.
            finish();
        }
    }
}
