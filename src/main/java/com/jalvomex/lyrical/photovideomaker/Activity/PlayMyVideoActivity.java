/*
 * Loops a local video for as long as the screen is visible. onCreate only reads the file path and
 * finds the views. The player lives from onStart to onStop: it is bound to the view, pointed at
 * the file, set to repeat and prepared. The player field is replaced on each onStart, and onStop
 * releases the current one.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import java.io.File;

/**
 * Plays one of the user's saved videos, passed as a file path under "videoFilePath".
 */
public class PlayMyVideoActivity extends AppCompatActivity {
    public String videoFilePath;
    public PlayerView playerView;
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_my_video);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);
        // Precondition: the extra must be present, since onStart builds a File from this path.
        videoFilePath = getIntent().getStringExtra("videoFilePath");
        playerView = findViewById(R.id.exo_player_video_detail);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * A new player for every visible period; onStop releases it.
     */
    @Override
    public void onStart() {
        super.onStart();
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // Uri.fromFile produces a file: URI for the absolute path.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(videoFilePath))));
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        // playWhenReady is already true, so playback begins as soon as preparation has buffered
        // enough.
        player.prepare();
    }

    @Override
    public void onStop() {
        super.onStop();
        player.release();
    }
}
