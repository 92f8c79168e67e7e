/*
 * Builds a video from a template by reading its JSON recipe from the template's temp folder. The
 * user can swap each template image for one picked and cropped from the device, while ExoPlayer
 * loops the template's output.mp4 as a preview. JsonLoadTask fills configJson and imageItems in
 * the background. An image pick (request 9162) leads to a crop (request 203), whose result is
 * stored in the slot at selectedIndex. An export runs prepareWatermark, then beginExport, then
 * runFfmpegExport, which builds an FFmpeg argument list from the recipe and the slots and runs it
 * asynchronously with VideoMakingCallback. SaveCompleteRunnable hides the export overlay and opens
 * VideoPreviewActivity, or defers that through pendingPreview until onResume.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.AdEventListener;
import app.common.listener.FfmpegProgressListener;
import app.common.listener.InterstitialLoadCallback;
import app.common.listener.VideoMakingCallback;
import app.common.listener.VideoMakingPlayerListener;
import app.common.listener.VideoTouchListener;
import app.common.listener.WatermarkDialogClickListener;
import app.model.ProjectData;
import app.model.ProjectSettings;
import app.model.Template;
import app.ui.ImageAdapter;

import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import c.i.b.d.d.l;
import c.i.b.d.g.a.d90;
import c.i.b.d.g.a.eq;
import c.i.b.d.g.a.fq;
import c.i.b.d.g.a.q80;
import c.i.b.d.g.a.vm;
import c.i.b.d.g.a.z80;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Signal;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tuyenmonkey.mkloader.MKLoader;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("WrongConstant")
public class VideoMakingActivity extends AppCompatActivity {
    /**
     * Set in onCreate and passed as the Context to getTempDirectory by the export and watermark
     * code, so those paths need onCreate to have run first.
     */
    public static VideoMakingActivity activeInstance;
    public Handler handler = new Handler();
    public LinearLayout rl_export_video;
    public RelativeLayout rl_export;
    public Animation shake;
    public ProgressBar progressBar;
    /**
     * Parsed recipe, set on a background thread by JsonLoadTask. Until that finishes it is null,
     * and runFfmpegExport's first getJSONArray throws into its catch, which hides the export
     * overlay and runs nothing.
     */
    public JSONObject configJson;
    public ImageAdapter imageAdapter;
    /**
     * One ProjectData per entry of the recipe's "images" array, in recipe order. runFfmpegExport
     * adds each slot's arguments in this same order, and selectedIndex indexes into this list.
     */
    public ArrayList<ProjectData> imageItems = new ArrayList<>();
    /**
     * Appended to inside runFfmpegExport from "static_inputs"; the loop there reads the entry at
     * the same index it has just added.
     */
    public ArrayList<ProjectSettings> staticInputs = new ArrayList<>();
    /**
     * Template zip name without its extension, for example "party" for "party.zip". It names the
     * template's temp subfolder and is part of the exported file name.
     */
    public String videoBaseName = "";
    public String pythonJsonPath = "";
    public String outputPath = "";
    public String videoFilePath = "";
    public String videoFileName = "";
    /**
     * Matches a progress stamp such as "time=00:01:23.45": two digits each for hours, minutes and
     * seconds, then two more after one separator character.
     */
    public String timeStampPattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    public MKLoader loader;
    public Template videoObject;
    /**
     * Read from the recipe's "video" object as a decimal string and parsed with Long.parseLong.
     */
    public long videoDuration;
    public TextView progressText;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public RecyclerView imageList;
    public ImageView backButton;
    /**
     * Reset to 0 when an export starts and again when it has been saved.
     */
    public int elapsedTicks = 0;
    /**
     * Slot whose image the picker and crop results replace. onActivityResult reads it for both
     * steps, so it must not change between the pick and the crop.
     */
    public int selectedIndex = 0;
    /**
     * Size of the selected slot, rounded. It is used only to derive the crop aspect ratio.
     */
    public int mCropWidth, mCropHeight;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Removes its own pending posts from handler when it runs, so one saved export opens at most
     * one preview per run.
     */
    public Runnable runnable = new SaveCompleteRunnable();
    /**
     * When extraInputPath is non-empty, the export adds it as one more input, preceded by "-ss
     * startTime" if startTime is set. It also uses the recipe's "i" and "o" fragments in place of
     * "r" and leaves out "-c:a copy".
     */
    public String startTime = "", extraInputPath = "";
    /**
     * isResumed is true between onResume and onPause. pendingPreview records a save that finished
     * while the screen was paused, so onResume can open the preview then.
     */
    public boolean isResumed = true, pendingPreview = false;
    public RewardedAd adMobRewardedAd;

    /**
     * Builds arguments in a fixed order: "e"; for each slot its keyframes, its image and its
     * elements; for each static input its clips, name and tracks; the watermark; the optional
     * extra input; "m", then "r" or "i", "n", "g", "c", the optional "o", "d", "s"; the encoder
     * flags; and the output path. FFmpeg numbers inputs by the order of their "-i" arguments, so
     * the recipe's fragments depend on this order.
     */
    public final void runFfmpegExport() {

        // The millisecond timestamp keeps names unique. For example, base "party" at time 12345
        // gives "MyVideo_party_12345.mp4" in the public output folder.
        Long tsLong = System.currentTimeMillis();
        videoFileName = "MyVideo_" + videoBaseName + "_" + tsLong + ".mp4";
        videoFilePath = getOutputDirectory() + videoFileName;
        File output = new File(videoFilePath);
        String temp_video_path = videoFilePath;
        ArrayList<String> command = new ArrayList<>();
        String inputPath;
        // Any missing key or bad entry in the config lands in the catch below, and nothing is run.
        try {
            // Each recipe fragment goes through replacePythonTokens before it is added, so
            // placeholders become FFmpeg filter names.
            JSONArray eArray = configJson.getJSONArray("e");

            if (eArray.length() != 0) {
                for (int i = 0; i < eArray.length(); i++) {
                    inputPath = eArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }

            // Slots are added in list order. A slot with empty keyframes or elements contributes
            // only its image path.
            for (int i = 0; i < imageItems.size(); i++) {
                if (imageItems.get(i).keyframes.length() != 0) {
                    for (int k = 0; k < imageItems.get(i).keyframes.length(); k++) {
                        inputPath = imageItems.get(i).keyframes.getString(k);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }

                // The cropped image replaces the template image when present
                command.add(imageItems.get(i).selectedImage == null ? imageItems.get(i).defaultImage : imageItems.get(i).selectedImage);

                if (imageItems.get(i).elements.length() != 0) {
                    for (int k = 0; k < imageItems.get(i).elements.length(); k++) {
                        inputPath = imageItems.get(i).elements.getString(k);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }
            }
            // Each static input is built with a file path under the template's temp folder, and
            // its clips, its name and its tracks are then added in that order.
            JSONArray staticArr = configJson.getJSONArray("static_inputs");
            for (int i = 0; i < staticArr.length(); i++) {
                JSONObject staticObj = staticArr.getJSONObject(i);
                staticInputs.add(new ProjectSettings(staticObj.getString("name"), getTempDirectory(activeInstance) + videoBaseName + File.separator + staticObj.getString("name"), staticObj.getJSONArray("prefix"), staticObj.getJSONArray("postfix")));

                String inputAliasName = staticInputs.get(0).name;
                if (staticInputs.get(i).clips.length() != 0) {
                    for (int k = 0; k < staticInputs.get(i).clips.length(); k++) {
                        inputPath = staticInputs.get(i).clips.getString(k);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }

                command.add(staticInputs.get(i).name);

                if (staticInputs.get(i).tracks.length() != 0) {
                    for (int k = 0; k < staticInputs.get(i).tracks.length(); k++) {
                        inputPath = staticInputs.get(i).tracks.getString(k);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }
            }

            // The watermark PNG is always an input. It is placed after every slot and static
            // input, so prepareWatermark must have written it before this runs.
            command.add("-i");
            command.add(getTempDirectory(activeInstance) + getString(R.string.watermark_image));

            // Placing "-ss" before "-i" makes FFmpeg seek within that one input only. For example,
            // startTime "00:00:10" starts the extra input ten seconds in.
            if (!extraInputPath.equals("")) {
                if (!startTime.equals("")) {
                    command.add("-ss");
                    command.add(startTime);
                }
                command.add("-i");
                command.add(extraInputPath);
            }

            JSONArray mArray = configJson.getJSONArray("m");
            if (mArray.length() != 0) {
                for (int i = 0; i < mArray.length(); i++) {
                    inputPath = mArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }

            // Exactly one of "r" (no extra input) or "i" (with extra input) is added.
            if (extraInputPath.equals("")) {
                JSONArray rArray = configJson.getJSONArray("r");
                if (rArray.length() != 0) {
                    for (int i = 0; i < rArray.length(); i++) {
                        inputPath = rArray.getString(i);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }
            } else {
                JSONArray iArray = configJson.getJSONArray("i");
                if (iArray.length() != 0) {
                    for (int i = 0; i < iArray.length(); i++) {
                        inputPath = iArray.getString(i);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }
            }

            JSONArray nArray = configJson.getJSONArray("n");
            if (nArray.length() != 0) {
                for (int i = 0; i < nArray.length(); i++) {
                    inputPath = nArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }

            JSONArray gArray = configJson.getJSONArray("g");
            if (gArray.length() != 0) {
                for (int i = 0; i < gArray.length(); i++) {
                    inputPath = gArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }
            JSONArray cArray = configJson.getJSONArray("c");
            if (cArray.length() != 0) {
                for (int i = 0; i < cArray.length(); i++) {
                    inputPath = cArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }

            // "o" fragments are added only when an extra input is present.
            if (!extraInputPath.equals("")) {
                JSONArray oArray = configJson.getJSONArray("o");
                if (oArray.length() != 0) {
                    for (int i = 0; i < oArray.length(); i++) {
                        inputPath = oArray.getString(i);
                        inputPath = replacePythonTokens(inputPath);
                        command.add(inputPath);
                    }
                }
            }

            JSONArray dArray = configJson.getJSONArray("d");
            if (dArray.length() != 0) {
                for (int i = 0; i < dArray.length(); i++) {
                    inputPath = dArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }
            JSONArray sArray = configJson.getJSONArray("s");
            if (sArray.length() != 0) {
                for (int i = 0; i < sArray.length(); i++) {
                    inputPath = sArray.getString(i);
                    inputPath = replacePythonTokens(inputPath);
                    command.add(inputPath);
                }
            }

            // Without an extra input, the audio stream is copied as it is, without re-encoding.
            if (extraInputPath.equals("")) {
                command.add("-c:a");
                command.add("copy");
            }
            // Fixed encoder options follow the recipe's fragments. "-qscale:v 3" sets a constant
            // video quality scale, and the output path goes last as FFmpeg expects.
            command.add("-flags");
            command.add("+global_header");
            command.add("-qscale:v");
            command.add("3");
            command.add(temp_video_path);
        } catch (Exception e) {
            e.printStackTrace();
            // A broken config gives no command to run; the export ends as a failed one does.
            rl_export_video.setVisibility(View.GONE);
            return;
        }


        String[] arguments = command.toArray(new String[0]);
        Log.e("msg", "JsonParser : command - " + Arrays.toString(arguments));
        try {
            loader.setVisibility(View.VISIBLE);
            // logCallbackFunction is a single static hook, replaced on every export. It is set
            // before the task starts so this run's log lines reach the progress listener.
            Config.logCallbackFunction = new FfmpegProgressListener(this);
            VideoMakingCallback callback = new VideoMakingCallback(this);
            // incrementAndGet on the library's shared counter gives this run a fresh execution id.
            // The task runs on the thread-pool executor so the UI thread stays free, and
            // VideoMakingCallback receives the result.
            long executionId = FFmpeg.executionIdCounter.incrementAndGet();
            AsyncFFmpegExecuteTask ffmpegAsyncTask = new AsyncFFmpegExecuteTask(executionId, arguments, callback);
            ffmpegAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the preview and shows the export overlay before building the command. While the
     * overlay is visible, prepareWatermark returns early and taps on the player only shake the
     * overlay, so a second export cannot start.
     */
    public void beginExport() {
        pausePlayback();
        playerView.showController();
        elapsedTicks = 0;
        rl_export_video.setVisibility(View.VISIBLE);

        // SIGXCPU is ignored for the run. Debug log level lets detailed FFmpeg log lines through
        // to the progress listener.
        Config.ignoreSignal(Signal.SIGXCPU);
        Config.setLogLevel(Level.AV_LOG_DEBUG);
        runFfmpegExport();
    }

    /**
     * Creates a folder under the public Pictures directory and then its "Created" subfolder, one
     * mkdir per level. A failed mkdir is ignored. The returned path ends with "/" so a file name
     * can be appended directly.
     */
    public final String getOutputDirectory() {
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "MusicLyricaly Video");
        if (!myDir.exists())
            myDir.mkdir();
        File appDir = new File(myDir, "Created");
        if (!appDir.exists())
            appDir.mkdir();
        return appDir.getAbsolutePath() + "/";
    }

    /**
     * Returns an app-private folder ending with a separator. mkdir creates only the last level, so
     * the resource-named parent folder must already exist or nothing is created.
     */
    public String getTempDirectory(Context context) {
        File folder = new File(context.getFilesDir().getAbsolutePath() + File.separator + context.getResources().getString(R.string.oreo_zip_directory) + File.separator + ".Temp_Video");
        if (!folder.exists())
            folder.mkdir();
        return folder.getAbsolutePath() + File.separator;
    }

    /**
     * Runs in two steps. An OK result for request 9162 carries the picked image and launches the
     * cropper with request 203, and an OK 203 result stores the cropped image in the slot. Result
     * code 204 is handled for any request code as a crop error.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = result.getData();
            mCropWidth = Math.round(imageItems.get(selectedIndex).width);
            mCropHeight = Math.round(imageItems.get(selectedIndex).height);

            BigInteger width = BigInteger.valueOf(mCropWidth);
            BigInteger height = BigInteger.valueOf(mCropHeight);
            // The gcd reduces the slot size to its smallest ratio. For example, 1080×1920 has gcd
            // 120, giving a 9:16 lock. A slot of 0×0 gives gcd 0, and the divisions below throw
            // ArithmeticException.
            int gcd = width.gcd(height).intValue();

            Uri croppedImageUri = Uri.fromFile(new File(getCacheDir(), "cropped"));

            // Lock the crop to the reduced aspect ratio of the template image
            CropImageOptions mOptions = new CropImageOptions();
            mOptions.aspectRatioX = mCropWidth / gcd;
            mOptions.aspectRatioY = mCropHeight / gcd;
            mOptions.fixAspectRatio = true;
            // Options are checked before they are bundled, so invalid values fail here rather than
            // inside the cropper.
            mOptions.validate();
            Intent mCropIntent = new Intent();
            mCropIntent.setClass(this, CropImageActivity.class);
            Bundle mCropBundle = new Bundle();
            // The source and options are nested in a Bundle under the cropper's extra keys, in the
            // layout CropImageActivity reads.
            mCropBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);

            mCropBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", mOptions);
            mCropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", mCropBundle);
            startActivityForResult(mCropIntent, 203);
        } else if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            // The crop URI becomes selectedImage, which runFfmpegExport uses in place of
            // defaultImage. notifyDataSetChanged redraws the list so the slot shows the new image.
            CropImage.ActivityResult result1 = result == null ? null : (CropImage.ActivityResult) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            Uri resultUri = result1.getUri();
            imageItems.get(selectedIndex).selectedImage = resultUri.toString();
            imageAdapter.notifyDataSetChanged();
        } else if (resultCode == 204) {
            CropImage.ActivityResult result1 = result == null ? null : (CropImage.ActivityResult) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            Exception error = result1.getError();
            // The slot keeps its image and the cropper's error is shown.
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restarts playback on the player built in onStart. Marks the screen as resumed and opens any
     * preview that a save completed while the screen was paused.
     */
    @Override
    public void onResume() {
        AppController.adType.equals("admob");
        super.onResume();
        player.setPlayWhenReady(true);
        player.getPlaybackState();
        isResumed = true;

        if (pendingPreview) {
            pendingPreview = false;
            openPreview();
        }


    }

    /**
     * Runs on every start after onCreate. Because onStop releases the player, a new player, track
     * selector and listener are built each time and pointed at outputPath.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (videoObject == null) {
            if (getIntent().getExtras() != null) {
                Gson gson = new Gson();
                videoObject = gson.fromJson(getIntent().getStringExtra("video_object"), Template.class);
                // Strips everything from the last dot onward, but only when the name's first dot
                // is not at position 0. For example, "a.b.zip" becomes "a.b".
                if (videoObject.getZipPath().indexOf(".") > 0)
                    videoBaseName = videoObject.getZipPath().substring(0, videoObject.getZipPath().lastIndexOf("."));

                outputPath = getTempDirectory(this) + videoBaseName + File.separator + "output.mp4";
            }
        }

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());

        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        playerView.setPlayer(player);
        // A progressive source plays the single local file at outputPath directly, with no
        // streaming manifest.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyJalvoMexApplication")),
                new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(outputPath)));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // Repeat the whole preview
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.showController();
        VideoMakingPlayerListener playerListener = new VideoMakingPlayerListener(this);
        // Registers the listener on the player
        player.addListener(playerListener);
    }

    /**
     * Chooses the ad source from AppController.adType. The "admob" branch loads through AdUtils
     * and the classes it imports, with InterstitialLoadCallback on this activity; a
     * RemoteException from that call is logged and ignored. Every other value loads a
     * RewardedVideoAd.
     */
    public final void loadRewardedAd() {
        if (AppController.adType.equals("admob")) {
            common.util.AdUtils.initAdMob(this, AdEventListener.INSTANCE);
            eq adRequest = new eq();
            adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            fq request = new fq(adRequest);
            String adUnitId = common.util.AdUtils.preferences.getString("ADMOBRewardId", "");
            InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(this);
            common.util.AdUtils.checkNotNull(this, "Context cannot be null.");
            common.util.AdUtils.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            common.util.AdUtils.checkNotNull(adLoadCallback, "LoadCallback cannot be null.");
            z80 rewardedLoader = new z80(this, adUnitId);
            try {
                q80 ad = rewardedLoader.a;
                if (ad != null) {
                    ad.o4(vm.a.a(rewardedLoader.b, request), new d90(adLoadCallback, rewardedLoader));
                }
            } catch (RemoteException e) {
                l.f3("#007 Could not call remote method.", e);
            }

        } else {
            // A reload after a close or a failure replaces the previous ad, which is destroyed.
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
            }
            // The placement id is read from AdUtils preferences under "FBRewardId".
            rewardedVideoAd = new RewardedVideoAd(this, common.util.AdUtils.preferences.getString("FBRewardId", ""));
            RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                    // A load error starts a new load at once, without a delay or a retry count.
                    adError.getErrorMessage();
                    // Rewarded video ad failed to load

                    loadRewardedAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onRewardedVideoClosed() {
                    // The rewarded video ad was closed
                    loadRewardedAd();
                }

                @Override
                public void onRewardedVideoCompleted() {

                    // A fully watched rewarded video exports with the transparent image in place
                    // of the visible watermark.
                    prepareWatermark(true);

                }
            };
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
        }
    }

    /**
     * The intent must carry "video_object". Without extras, videoObject stays null and the
     * getZipPath call below throws. The view lookups come before activeInstance is set and the
     * listeners are attached, because those listeners use the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A VmPolicy built with no detections replaces any earlier VM policy for the whole
        // process.
        StrictMode.VmPolicy builder = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(builder);

        setContentView(R.layout.activity_video_making);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(VideoMakingActivity.this);
        loadRewardedAd();
        loader = findViewById(R.id.loder);
        progressText = findViewById(R.id.tvProgress);
        playerView = findViewById(R.id.exo_player_video_detail);
        progressBar = findViewById(R.id.progressBar_exoplayer);
        imageList = findViewById(R.id.rv_image_list);
        backButton = findViewById(R.id.back);
        rl_export = findViewById(R.id.rl_export);
        TextView btnExport = findViewById(R.id.btn_export_video);
        rl_export_video = findViewById(R.id.rl_export_video);
        activeInstance = this;

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        Gson gson = new Gson();
        if (getIntent().getExtras() != null) {
            videoObject = gson.fromJson(getIntent().getStringExtra("video_object"), Template.class);
        }

        Bundle params = new Bundle();
        params.putString("screen_name", "Create Video Screen");
        params.putString("full_text", "Create video using custom images screen opened");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Returning false leaves the touch to PlayerView as well, so its own controller handling
        // still runs after the toggle.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (rl_export_video.getVisibility() == View.VISIBLE) {
                    getSystemService(Context.INPUT_METHOD_SERVICE);
                    playerView.showController();
                    rl_export_video.startAnimation(shake); // starts animation
                } else {

                    // state 3 is "ready"; playing when ready and play-when-ready is set
                    boolean isPlaying = player.getPlaybackState() == 3 && player.getPlayWhenReady();
                    if (isPlaying) {
                        pausePlayback();
                    } else {
                        player.setPlayWhenReady(true);
                        player.getPlaybackState();
                    }
                }


                return false;
            }
        });
        rl_export_video.setOnTouchListener(new VideoTouchListener(this));
        rl_export.setOnClickListener(
                new WatermarkDialogClickListener(this)
        );


        // Removes ".zip" wherever it occurs, for example "party.zip" becomes "party". onStart may
        // later recompute the name by cutting at the last dot.
        videoBaseName = videoObject.getZipPath();
        videoBaseName = videoBaseName.replace(".zip", "");
        imageAdapter = new ImageAdapter(this, imageItems);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter);
        // The recipe sits at <temp>/<base>/python.json, in the same folder as the template images
        // and output.mp4.
        pythonJsonPath = getTempDirectory(this) + videoBaseName + File.separator + "python.json";

        // The constructor ignores its arguments. As an inner class, the task reaches this
        // activity's fields directly.
        new JsonLoadTask(this, this, this, this, this).execute(new String[]{pythonJsonPath});

        // onStart runs after onCreate and reads outputPath as the preview source, so this value
        // must be set before onCreate returns.
        outputPath = getTempDirectory(this) + videoBaseName + File.separator + "output.mp4";
    }

    /**
     * Joins the lines without line breaks, because readLine strips them. For example, lines "{"
     * and "\"a\":1}" give "{\"a\":1}". Any exception is swallowed and ret is returned instead.
     */
    public String readFileText(String encOutPath) {
        String ret = "";
        try {

            InputStream inputStream = new FileInputStream(new File(encOutPath));
            BufferedReader buffreader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            StringBuilder text = new StringBuilder();

            while ((line = buffreader.readLine()) != null) {
                text.append(line);
            }
            inputStream.close();
            return text.toString();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return ret;
    }

    /**
     * Replaces every occurrence of each placeholder with an FFmpeg filter name, in the order
     * shown. For example, "[0]{pythonf}=t=in" becomes "[0]fade=t=in". Braced tokens not listed
     * here pass through unchanged.
     */
    public final String replacePythonTokens(String inputPath) {
        inputPath = inputPath.replace("{pythoncomplex}", "filter_complex");
        inputPath = inputPath.replace("{pythonmerge}", "alphamerge");
        inputPath = inputPath.replace("{pythono}", "overlay");
        inputPath = inputPath.replace("{pythonz}", "zoom");
        inputPath = inputPath.replace("{pythonf}", "fade");
        return inputPath;
    }

    /**
     * The player is kept: a new intent pauses and resumes the screen without stopping it, so
     * onStart would not rebuild a released player.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The player is released on every stop, and onStart builds a new one. Code that touches player
     * between these two calls reaches a released instance.
     */
    @Override
    public void onStop() {
        super.onStop();
        player.release();
    }

    /**
     * Uses videoFilePath and videoFileName set by the last runFfmpegExport, so it must run after
     * an export has built them. The template is passed on re-serialized as JSON.
     */
    public void openPreview() {

        Intent intent = new Intent(this, VideoPreviewActivity.class);
        intent.putExtra("filePath", videoFilePath);
        intent.putExtra("fileName", videoFileName);
        Gson gson = new Gson();
        intent.putExtra("video_object", gson.toJson(videoObject));
        startActivity(intent);
    }

    /**
     * PNG is lossless, so the quality argument has no effect. On an IOException the stack trace is
     * printed and the File is still returned, and the file may be missing or partly written.
     */
    public static File saveBitmapAsPng(@NonNull File imageFile, @NonNull Bitmap bm) {
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out); // 100 - best quality
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Always asks before leaving. Yes cancels FFmpeg and finishes the activity, while the close
     * icon and No only dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
        if (rl_export_video.getVisibility() == View.VISIBLE) {
            getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_screen);
        View iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the running FFmpeg execution
                AtomicLong executionCounter = FFmpeg.executionIdCounter;
                Config.nativeFFmpegCancel(0L);
                finish();
            }
        });
        View btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * For non-admob ads, the rewarded ad is destroyed and set to null here, so onDestroy skips it.
     * Clearing isResumed makes a save that finishes during the pause set pendingPreview instead of
     * opening the preview.
     */
    @Override
    public void onPause() {
        if (!AppController.adType.equals("admob")) {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            }
        }
        super.onPause();
        pausePlayback();
        isResumed = false;
    }

    /**
     * Frees a rewarded ad that is still held. The null check covers one that onPause has already
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (!AppController.adType.equals("admob")) {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Pausing through play-when-ready keeps the current position and the prepared source, so
     * setting it back to true resumes from the same point.
     */
    public void pausePlayback() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }


    /**
     * Writes the watermark image to the temp file that runFfmpegExport adds as an input, then
     * starts the export. true writes ic_transperant at its decoded size, and false writes
     * ic_watermark scaled to 60×60 pixels. Both branches return early while the export overlay is
     * visible.
     */
    public void prepareWatermark(Boolean transparent) {
        if (transparent) {
            if (rl_export_video.getVisibility() != View.GONE)
                return;

            Bitmap bitmap1;
            Bitmap originalBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_transperant);
            if (originalBitmap1 != null) {
                bitmap1 = originalBitmap1;
                // The transparent and visible watermarks share one file name, so each export
                // overwrites the image from the previous one.
                File imageFile = new File(getTempDirectory(activeInstance), getString(R.string.watermark_image));

                if (imageFile.exists()) {
                    imageFile.delete();
                }

                File file2 = saveBitmapAsPng(imageFile, bitmap1);
                file2.getPath();
            }

            Bundle params = new Bundle();
            params.putString("video_id", String.valueOf(videoObject.getTemplateId()));
            params.putString("video_name", videoObject.getTitle());
            beginExport();
        } else {
            if (rl_export_video.getVisibility() != View.GONE)
                return;

            Bitmap bitmap;
            Bitmap originalBitmap;
            originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark);
            int width = 60;
            int height = 60;
            // Passing false scales without filtering, which keeps the small watermark's pixel
            // edges sharp.
            Bitmap scaled = Bitmap.createScaledBitmap(originalBitmap, width, height, false);

            bitmap = scaled;
            if (bitmap != null) {
                File imageFile = new File(getTempDirectory(activeInstance), getString(R.string.watermark_image));

                if (imageFile.exists()) {
                    imageFile.delete();
                }

                File file2 = saveBitmapAsPng(imageFile, bitmap);
                file2.getPath();
            }

            Bundle params = new Bundle();
            params.putString("video_id", String.valueOf(videoObject.getTemplateId()));
            params.putString("video_name", videoObject.getTitle());
            beginExport();
        }
    }

    /**
     * Reads and parses the recipe off the UI thread, setting configJson and videoDuration there.
     * The collected slots are handed to onPostExecute, which runs on the UI thread.
     */
    public class JsonLoadTask extends AsyncTask {

        public JsonLoadTask(VideoMakingActivity activity, VideoMakingActivity activity1, VideoMakingActivity activity2, VideoMakingActivity activity3, VideoMakingActivity activity4) {

        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] paths = (String[]) objects;
            // The slots are collected here and added to imageItems on the UI thread, where the list
            // reads it.
            ArrayList<ProjectData> items = new ArrayList<>();
            try {
                String path = paths[0];

                String templateJson;
                templateJson = readFileText(path);

                // Fields that are missing or of the wrong type throw into the catch. Slots
                // collected before that point are still returned. For example, if the third image
                // lacks "w", two slots are shown.
                configJson = new JSONObject(readFileText(path));

                JSONArray keyFrameArray = configJson.getJSONArray("images");
                for (int i = 0; i < keyFrameArray.length(); i++) {
                    JSONObject keyFrameObject = keyFrameArray.getJSONObject(i);
                    // The default image path is the file named by "name" inside the template's
                    // temp folder. Height is passed before width.
                    items.add(new ProjectData(keyFrameObject.getString("name"), keyFrameObject.getInt("h"), keyFrameObject.getInt("w"), getTempDirectory(VideoMakingActivity.this) + videoBaseName + File.separator + keyFrameObject.getString("name"), keyFrameObject.getJSONArray("prefix"), keyFrameObject.getJSONArray("postfix")));
                }
                JSONObject videoObject = configJson.getJSONObject("video");
                // The duration is stored as a string and parsed here. A non-numeric value throws
                // NumberFormatException, which the catch handles, and the slots already collected
                // are kept.
                videoDuration = Long.parseLong(videoObject.getString("duration"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return items;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object o) {
            imageItems.addAll((ArrayList<ProjectData>) o);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs once an export is saved. Hiding the overlay lets the next export and tap-to-pause work
     * again, and removeCallbacks drops any other pending posts of this runnable. The preview opens
     * now if the screen is resumed; otherwise pendingPreview stays set for onResume.
     */
    public class SaveCompleteRunnable implements Runnable {
        @Override
        public void run() {
            rl_export_video.setVisibility(View.GONE);
            elapsedTicks = 0;
            Toast.makeText(VideoMakingActivity.this, "Video Saved in Gallery.", Toast.LENGTH_SHORT).show();
            handler.removeCallbacks(runnable);

            pendingPreview = true;

            if (isResumed) {
                pendingPreview = false;
                openPreview();
            }
        }
    }
}
