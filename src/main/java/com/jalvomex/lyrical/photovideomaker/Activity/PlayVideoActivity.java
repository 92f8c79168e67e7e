package com.jalvomex.lyrical.photovideomaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.listener.DownloadCancelClickListener;
import app.common.listener.PlayVideoCallback;
import app.common.listener.PlayVideoDownloadListener;
import app.common.listener.PlayVideoEmptyCallback;
import app.common.listener.PlayVideoListener;
import app.common.listener.PlayVideoTaskListener;
import app.model.Template;

import com.downloader.request.DownloadRequest;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;
import com.jalvomex.lyrical.photovideomaker.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Plays a template's preview video. Its action button downloads the template's zip into the temp
 * folder, unpacks it there and opens the template in VideoMakingActivity; a template already
 * unpacked opens at once.
 */
public class PlayVideoActivity extends AppCompatActivity {

    public Template videoObject;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public View downloadLayout;
    public TextView downloadStatusText;
    public RoundedHorizontalProgressBar progressView;
    /**
     * Progress values are on a 0 to 100 scale.
     */
    public int progressMax = 100;
    public View actionButton;
    /**
     * Cleared by resetDownload and read by onDestroy to decide on cancelling.
     */
    public boolean isDownloading = false;
    /**
     * The id returned by start() for the download in progress.
     */
    public int downloadId;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);
        playerView = findViewById(R.id.exo_player_video_detail);
        downloadLayout = findViewById(R.id.layout_download);
        downloadStatusText = findViewById(R.id.txt_download_status);
        progressView = findViewById(R.id.progress_download);
        progressView.setMax(progressMax);
        actionButton = findViewById(R.id.btn_create_video);
        // Gson returns null for a missing extra, which leaves videoObject null; the title and
        // preview then check for it.
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), Template.class);
        if (videoObject != null && videoObject.getTitle() != null) {
            ((TextView) findViewById(R.id.txt_title)).setText(videoObject.getTitle());
        }
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PlayVideoActivity.this.finish();
            }
        });
        findViewById(R.id.btn_cancel_download).setOnClickListener(new DownloadCancelClickListener(this));
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startDownload();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player on every start, released in onStop, as on the preview screen.
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        if (videoObject != null && videoObject.getVideoUrl() != null) {
            exoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyJalvoMexApplication")))
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoObject.getVideoUrl()))));
            // Prepared only when there is a URL; otherwise the player stays empty.
            exoPlayer.prepare();
        }
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        exoPlayer.release();
    }

    @Override
    public void onDestroy() {
        // A download still running is cancelled, so its callbacks no longer reach this screen.
        if (isDownloading) {
            new DownloadCancelClickListener(this).onClick(actionButton);
        }
        super.onDestroy();
    }

    /**
     * The folder VideoMakingActivity.getTempDirectory names (ends with a separator), made with
     * its parents.
     */
    public String getTempDirectory() {
        // Example: files/<oreo_zip_directory>/.Temp_Video/. mkdirs runs on every call and does
        // nothing when the folder exists.
        File folder = new File(getFilesDir().getAbsolutePath() + File.separator + getString(R.string.oreo_zip_directory) + File.separator + ".Temp_Video");
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    /**
     * The template's folder: the zip name without ".zip", as VideoMakingActivity reads it.
     */
    public File getTemplateDirectory() {
        // replace removes every ".zip" in the name, not only the suffix. Example: "love.zip" gives
        // .../.Temp_Video/love.
        return new File(getTempDirectory() + videoObject.getZipPath().replace(".zip", ""));
    }

    /**
     * Opens an unpacked template at once; otherwise downloads its zip with this screen's
     * listeners, which show the progress and unpack it when it is complete.
     */
    public void startDownload() {
        // python.json marks a complete unpack; a folder without it is downloaded again.
        if (new File(getTemplateDirectory(), "python.json").exists()) {
            openVideoMaking();
            return;
        }
        // Off until resetDownload, so a second tap cannot start a second download.
        actionButton.setEnabled(false);
        // Saved as temp folder plus zipPath, the same file unpackTemplate opens.
        downloadId = new DownloadRequest(videoObject.getZipUrl(), getTempDirectory(), videoObject.getZipPath())
                .setOnStartOrResumeListener(new PlayVideoListener(this))
                .setOnProgressListener(new PlayVideoTaskListener(this))
                .setOnPauseListener(new PlayVideoEmptyCallback(this))
                .setOnCancelListener(new PlayVideoCallback(this))
                .start(new PlayVideoDownloadListener(this));
    }

    /**
     * Unpacks the downloaded zip, whose top folder is the template's folder, into the temp folder
     * and deletes the zip. Returns whether python.json is there.
     */
    public boolean unpackTemplate() {
        File zip = new File(getTempDirectory(), videoObject.getZipPath());
        try {
            ZipFile zipFile = new ZipFile(zip);
            // One 8 KiB buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // Entry names resolve under the temp folder, so the zip's top folder must match
                // getTemplateDirectory for the final check to pass.
                File file = new File(getTempDirectory(), entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are made here as well, since a zip may list files without their folder
                // entries.
                file.getParentFile().mkdirs();
                // Both streams close after each entry, even when copying throws.
                try (InputStream in = zipFile.getInputStream(entry); FileOutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            zipFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The zip is deleted whether unpacking worked or not, so a failed template is fetched
        // again on the next tap.
        zip.delete();
        return new File(getTemplateDirectory(), "python.json").exists();
    }

    public void openVideoMaking() {
        Intent intent = new Intent(this, VideoMakingActivity.class);
        // Passed as JSON under "video_object", as this screen received it.
        intent.putExtra("video_object", new Gson().toJson(videoObject));
        startActivity(intent);
    }

    /**
     * Back to the screen before any download: progress hidden and cleared, action button on.
     */
    public void resetDownload() {
        isDownloading = false;
        progressView.setProgress(0);
        // Restores the label's starting text for the next download.
        downloadStatusText.setText("Downloading... ");
        downloadLayout.setVisibility(View.GONE);
        actionButton.setEnabled(true);
    }
}
