/*
 * Plays a finished video in a loop and offers ways to share it. onCreate must run first: it sets
 * up the full-screen layout and reads the template JSON and file path from the intent. Each
 * onStart builds a fresh ExoPlayer for that path, and the matching onStop releases it. onPause and
 * onResume only switch playWhenReady on whichever player is current. handleClick turns the file
 * into a content URI and sends it to home, to a general share sheet, or to a share target limited
 * to one package after checking that package is installed.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;


import app.common.listener.VideoPreviewPlayerListener;
import app.model.Template;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import java.io.File;

public class VideoPreviewActivity extends AppCompatActivity {

    public String filePath = "";
    public PlayerView playerView;
    public ProgressBar progressBar;
    /**
     * Set anew in every onStart and released in onStop. onPause and onResume depend on the
     * framework calling onStart before them.
     */
    public SimpleExoPlayer exoPlayer;
    /**
     * Besides holding the parsed template, a null value tells onStart that the intent extras still
     * need reading.
     */
    public Template videoObject;

    /**
     * The back key closes this screen, as the back button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pausing keeps the player and its position; only onStop frees it.
     */
    @Override
    public void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.getPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Intent data is reread only if onCreate did not set it and the intent has extras; without
        // them filePath stays empty, as onCreate leaves it.
        if (videoObject == null && getIntent().getExtras() != null) {
            videoObject = (Template) new Gson().fromJson(getIntent().getStringExtra("video_object"), Template.class);
            filePath = getIntent().getStringExtra("filePath");
            getIntent().getStringExtra("fileName");
        }
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory())).build();
        exoPlayer = player;
        playerView.setPlayer(player);
        // The path is parsed into a URI and played through a progressive (non-adaptive) source
        // with the default extractors.
        exoPlayer.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyJalvoMexApplication")), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(filePath))));
        exoPlayer.setPlayWhenReady(true);
        // REPEAT_MODE_ALL replays the single item without end until the player is paused or
        // released.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.showController();
        // Each start builds a new player, so the listener is added once per player.
        exoPlayer.addListener(new VideoPreviewPlayerListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();

        // After release the instance cannot be reused; the next onStart replaces it.
        exoPlayer.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The player is kept: a new intent pauses and resumes the screen without a new onStart to
        // rebuild it.
    }

    @SuppressLint("WrongConstant")
    public void handleClick(View view) {
        // Built before the switch, so every tap, home included, needs filePath to resolve through
        // a FileProvider with authority "<package>.provider". FileProvider throws
        // IllegalArgumentException when no matching provider or path entry exists.
        Uri FBphotoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath).getAbsoluteFile());
        // Ends with the store URL prefix; each share case appends getPackageName() to complete the
        // link.
        String shareText = "I\u2019ve use this Application. Download on Google Play..\n\n" + getResources().getString(R.string.app_name1) + "\n\nhttps://play.google.com/store/apps/details?id=";
        Intent intent;
        switch (view.getId()) {
            // CLEAR_TOP with NEW_TASK brings back an existing MainActivity and removes the screens
            // above it, and finish() also removes this one.
            case R.id.home:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                finish();
                break;
            // setPackage limits the chooser to one app. The install check runs first, and the
            // catch covers an installed app that has no activity for this send intent. Either
            // failure shows the same toast.
            case R.id.iv_fb:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", FBphotoUri);
                intent.putExtra(Intent.EXTRA_TITLE, shareText + getPackageName());
                intent.setPackage("com.facebook.katana");
                // Lets the receiving app read the content URI without storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (isAppInstalled("com.facebook.katana")) {
                    try {
                        startActivity(Intent.createChooser(intent, "Share images..."));
                        break;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                        break;
                    }
                } else {
                    Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                    break;
                }
            case R.id.iv_insta:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", FBphotoUri);
                intent.putExtra(Intent.EXTRA_TITLE, shareText + getPackageName());
                intent.setPackage("com.instagram.android");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (isAppInstalled("com.instagram.android")) {
                    try {
                        startActivity(Intent.createChooser(intent, "Share images..."));
                        break;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                        break;
                    }
                } else {
                    Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                    break;
                }
            // Unlike the targeted cases, no package is set and any exception is dropped silently,
            // so a failed share gives no feedback.
            case R.id.iv_share:
                try {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", FBphotoUri);
                    intent.putExtra("android.intent.extra.TEXT", shareText + getPackageName());
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share Your Image!"));
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.iv_wa:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", FBphotoUri);
                intent.putExtra("android.intent.extra.TEXT", shareText + getPackageName());
                intent.setPackage("com.whatsapp");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (isAppInstalled("com.whatsapp")) {
                    try {
                        startActivity(Intent.createChooser(intent, "Share images..."));
                        break;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                        break;
                    }
                } else {
                    Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; the platform rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_preview);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);
        // This listener replaces any handler for the home view, so tapping home opens MainActivity
        // but, unlike handleClick's home case, does not finish this screen.
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
           
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                Intent intent = new Intent(VideoPreviewActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        playerView = findViewById(R.id.exo_player_video_detail);
        progressBar = findViewById(R.id.progressBar_exoplayer);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Video Preview Screen");
        bundle.putString("full_text", "Preview user's created video and share screen opened");
        // onStart repeats this read only when videoObject is still null after this block.
        if (getIntent().getExtras() != null) {
            videoObject = (Template) new Gson().fromJson(getIntent().getStringExtra("video_object"), Template.class);
            filePath = getIntent().getStringExtra("filePath");
            getIntent().getStringExtra("fileName");
        }
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoPreviewActivity.this.finish();
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which maps to
     * false. Any other outcome counts as installed.
     */
    public final boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
