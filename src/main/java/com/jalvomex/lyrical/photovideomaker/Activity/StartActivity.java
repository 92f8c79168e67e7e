/*
 * Home screen of the app, wired to run its start-up work in order. onCreate shows the layout,
 * makes an ad call, and starts an update check whose non-cancelable dialog finishes the screen
 * from either button. It then picks one native ad from the configured ad type, loads the banner
 * image, and fills a one-row app list only when a network is available. onClick sends taps to
 * other screens, a share sheet, the store page or the privacy policy. onBackPressed shows a
 * full-screen exit dialog that picks its native ad the same way onCreate does.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.LatestAppVersion;
import com.github.javiersantos.appupdater.LibraryListener;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import common.util.AdUtils;
import c.l.NetworkUtils;

import app.ads.AdsLoader;
import app.applist.adapter.TopAppListAdapter;
import app.common.listener.AppItemClickListener;
import app.common.listener.FinishAffinityClickListener;
import app.common.listener.MoreAppsClickListener;
import app.common.listener.StartDialogDismissListener;
import app.common.listener.WebsiteClickListener;

import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

public class StartActivity extends AppCompatActivity {

    public ImageView flipImageView;
    public RecyclerView appListView;
    public static final int ZERO_VALUE = 0;
    public LinearLayout adContainer;

    /**
     * Replaces the default back action with a confirm dialog that cannot be cancelled by tapping
     * outside or pressing back, so only its two buttons close it.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this, R.style.fulldialog);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(false);
        // Both sides are lowercased, so the configured type matches in any letter case. With type
        // "both", the ad source depends on AppController.adCounter: equal to adCounterStart loads
        // the AdMob-style native ad, equal to adInterval shows the other one, and any other value
        // shows no ad. A counter equal to neither leaves the dialog without an ad.
        if (AdUtils.getAdsType().toLowerCase().equals("admob".toLowerCase())) {
            AdsLoader.loadNativeAd(this,dialog.findViewById(R.id.native_banner), true);
        }

        if (AdUtils.getAdsType().toLowerCase().equals("facebook".toLowerCase())) {
            AdUtils.showFbNativeAd(this,dialog.findViewById(R.id.native_ad_container));
        }

        if (AdUtils.getAdsType().toLowerCase().equals("both".toLowerCase())) {
            if (AppController.adCounter == AppController.adCounterStart)
            {
                if (AppController.instance.adsEnabled) {
                    AdsLoader.loadNativeAd(this,dialog.findViewById(R.id.native_banner), true);
                }
            }else if (AppController.adCounter == AppController.adInterval)
            {
                if (AppController.instance.adsEnabled) {
                    AdUtils.showFbNativeAd(this,dialog.findViewById(R.id.native_ad_container));
                }
            }
        }

        // Yes closes this activity and those below it in the task through the listener; No only
        // dismisses the dialog and leaves the screen open.
        dialog.findViewById(R.id.btnYes).setOnClickListener(new FinishAffinityClickListener(this));
        dialog.findViewById(R.id.btnNo).setOnClickListener(new StartDialogDismissListener(dialog));
        dialog.show();
    }

    /**
     * Dispatches by view id; taps whose id matches no case are ignored.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.btn_create_video:
                intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_my_video:
                intent = new Intent(StartActivity.this, MyVideosActivity.class);
                startActivity(intent);
                break;

            case R.id.img_share:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name1));
                // Shares a store link built from this app's own package name, so it stays correct
                // if the package id changes.
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "choose one"));
                break;

            case R.id.img_rate:
                Intent gotoPlayStore = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(gotoPlayStore);
                break;
            case R.id.llPrivacyPolicy:
                // The target comes from AdUtils at tap time; it is parsed as a URI and opened with
                // a VIEW intent.
                Intent intentPP = new Intent("android.intent.action.VIEW", Uri.parse(AdUtils.getPrivacyPolicy()));
                startActivity(intentPP);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Called before the ad branches below, which read AppController.adCounter and may see a
        // value this call has changed.
        AppController.countAndShowAd(this);
        flipImageView = findViewById(R.id.ivFlipIPL);

        adContainer = findViewById(R.id.container);
        // Configures the updater by setting its fields directly, then starts the lookup by hand
        // further down.
        AppUpdater versionChecker = new AppUpdater(this);
        versionChecker.updateFrom = UpdateFrom.GOOGLE_PLAY;
        versionChecker.display = Display.NOTIFICATION;
        // This later assignment overrides NOTIFICATION, so DIALOG is the mode in effect.
        versionChecker.display = Display.DIALOG;
        versionChecker.isDialogCancelable = false;

        // Update and dismiss both finish this activity, so the user cannot stay on the home screen
        // past the update dialog.
        versionChecker.btnUpdateClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };

        versionChecker.titleUpdate = "";

        versionChecker.btnDismissClickListener= new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };

        versionChecker.showAppUpdated= false;
        // The lookup reuses the updater's context and source, and LibraryListener receives the
        // updater itself. execute() starts it during onCreate.
        versionChecker.latestAppVersion = new LatestAppVersion(versionChecker.context,
                false, versionChecker.updateFrom,
                null, new LibraryListener(versionChecker));
        versionChecker.latestAppVersion.execute();


        // Same ad-type selection as the exit dialog. Here the AdMob-style ad goes into
        // adContainer, and the last argument is false where the dialog passes true.
        if (AdUtils.getAdsType().toLowerCase().equals("admob".toLowerCase())) {
            AdsLoader.loadNativeAd(this,adContainer, false);
        }

        if (AdUtils.getAdsType().toLowerCase().equals("facebook".toLowerCase())) {
            AdUtils.showFbNativeAd(this,findViewById(R.id.native_ad_container));
        }

        if (AdUtils.getAdsType().toLowerCase().equals("both".toLowerCase())) {
            if (AppController.adCounter == AppController.adCounterStart)
            {
                if (AppController.instance.adsEnabled) {
                    AdsLoader.loadNativeAd(this,adContainer, false);
                }
            }else if (AppController.adCounter == AppController.adInterval)
            {
                if (AppController.instance.adsEnabled) {
                    AdUtils.showFbNativeAd(this,findViewById(R.id.native_ad_container));
                }
            }
        }

        // The thumbnail request loads the same drawable, so the image shown first and the final
        // image come from one resource.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.drawable.ic_flip_ipl);
        requestBuilder.thumbnail(Glide.with(this).load(R.drawable.ic_flip_ipl));
        requestBuilder.into(flipImageView);
        flipImageView.setOnClickListener(new WebsiteClickListener(this));
        AppController.showInterstitial(this);
        appListView = findViewById(R.id.rvAppListTop);
        findViewById(R.id.rlMoreApps).setOnClickListener(new MoreAppsClickListener(this));

        // Without a network the list is hidden and never given an adapter, since its items come
        // from AppController.pendingAds.
        if (NetworkUtils.isNetworkAvailable()) {
            setupAppList();
        } else {
            appListView.setVisibility(View.GONE);
        }
    }

    public final void setupAppList() {
        // Span count 1 with orientation 0 (horizontal) and no reversal gives a single row that
        // scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 0, false);
        appListView.setLayoutManager(layoutManager);
        TopAppListAdapter gridAdapter = new TopAppListAdapter(this, AppController.pendingAds, new AppItemClickListener(this));
        appListView.setAdapter(gridAdapter);
    }
}
