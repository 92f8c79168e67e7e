/*
 * Lists the video files saved in a fixed folder under the public Pictures directory and shows them
 * in a two-column grid. Each onResume clears the list, makes sure the folder exists, sorts its
 * files with FileDateComparator and reads the size of each .mp4 or .3gp file through one reused
 * MediaMetadataRetriever field before building a VideoListAdapter. When no video is found, the
 * progress bar is hidden and a start-creating panel appears whose button opens MainActivity.
 * onCreate must run first, since it binds the views that onResume fills.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filesort.FileDateComparator;
import app.model.VideoFile;
import app.ui.VideoListAdapter;

import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyVideosActivity
        extends AppCompatActivity
        implements VideoListAdapter.VideoListListener {
    /**
     * Set to the activity in onCreate and handed to the adapter in onResume; it holds whichever
     * instance was created last.
     */
    public static MyVideosActivity instance;
    /**
     * Reused across files in onResume, so after a listing pass ends it still refers to a retriever
     * that has been released.
     */
    public MediaMetadataRetriever metadataRetriever;
    public ImageView backButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout startCreatingLayout;
    public ProgressBar progressBar;
    public ArrayList<VideoFile> videos = new ArrayList<>();
    public RecyclerView videoList;
    public TextView startButton;

    /**
     * Creates the two nested folders one level at a time with mkdir, then returns the path with a
     * trailing separator so a file name can be appended directly.
     */
    public final String getOutputPath() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "MusicLyricaly Video");
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(file, "Created");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    @Override
    public void onActivityResult(int n, int n2, Intent intent) {
        super.onActivityResult(n, n2, intent);
    }

    @Override
    public void onBackPressed() {
        // Back handling goes through the dispatcher, so the back button in the layout and the
        // system back key follow the same path.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_my_videos);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);
        this.swipeRefreshLayout = this.findViewById(R.id.swipe_video_list);
        this.startButton = this.findViewById(R.id.btn_start_creating);
        this.startCreatingLayout = this.findViewById(R.id.layout_start_creating);
        this.progressBar = this.findViewById(R.id.progress_video_list);
        this.videoList = this.findViewById(R.id.rv_video_list);
        this.backButton = this.findViewById(R.id.ib_back);
        MyVideosActivity.instance = this;
        bundle = new Bundle();
        bundle.putString("screen_name", "My Videos Screen");
        bundle.putString("full_text", "User's creations list screen opened");
        // Pull-to-refresh is turned off, so the list is rebuilt only when onResume runs.
        this.swipeRefreshLayout.setEnabled(false);
        this.backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                MyVideosActivity.this.onBackPressed();
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                MyVideosActivity myVideosActivity = MyVideosActivity.this;
                myVideosActivity.startActivity(new Intent(myVideosActivity, MainActivity.class));
                // Finishing keeps this screen off the back stack once MainActivity opens.
                MyVideosActivity.this.finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from adding the same videos twice.
        this.videos.clear();
        File file = new File(this.getOutputPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();
        // listFiles returns null when the path is not a readable directory, so both the sort and
        // the loop check for null.
        if (files != null) {
            Arrays.sort(files, FileDateComparator.INSTANCE);
        }
        if (files != null && files.length > 0) {
            int n = 0;
            while (n < files.length) {
                File child = files[n];
                if (child != null && child.getAbsolutePath() != null && !child.getAbsolutePath().isEmpty()) {
                    try {
                        if (child.getName().endsWith(".mp4") || child.getName().endsWith(".3gp")) {
                            // The previous file's retriever is released before it is replaced.
                            if (this.metadataRetriever != null) {
                                this.metadataRetriever.release();
                            }
                            this.metadataRetriever = new MediaMetadataRetriever();
                            // If the extracted height or width is missing, Integer.valueOf throws
                            // and the catch below drops the file, the same as when setDataSource
                            // cannot open it.
                            this.metadataRetriever.setDataSource(child.getAbsolutePath());
                            // metadata keys 19 and 18: video height and width
                            this.videos.add(new VideoFile(child.getName(), child.getAbsolutePath(), Integer.valueOf(this.metadataRetriever.extractMetadata(19)).intValue(), Integer.valueOf(this.metadataRetriever.extractMetadata(18)).intValue()));
                        }
                    }
                    catch (Exception exception) {
                        // unreadable files are skipped
                    }
                }
                ++n;
            }
            // The last retriever created in the loop is released here; each earlier one was
            // released before the next replaced it.
            MediaMetadataRetriever retriever = this.metadataRetriever;
            if (retriever != null) {
                // release() declares IOException on newer platforms.
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (this.videos.size() > 0) {
            // Two spans with orientation value 1, which is StaggeredGridLayoutManager.VERTICAL,
            // give two columns that scroll downward.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
            this.videoList.setLayoutManager(layoutManager);
            VideoListAdapter adapter = new VideoListAdapter(this.videos, instance, this);
            this.videoList.setAdapter(adapter);
            this.progressBar.setVisibility(View.GONE);
            // Returning here keeps the start-creating panel hidden while videos are listed.
            return;
        }
        // Visibility 0 is View.VISIBLE; the progress bar is hidden in this branch too.
        this.progressBar.setVisibility(View.GONE);
        this.startCreatingLayout.setVisibility(View.VISIBLE);
    }

}
