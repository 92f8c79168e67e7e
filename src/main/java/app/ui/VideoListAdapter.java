/*
 * Shows stored videos in a grid of cards. Each cell is half the screen width minus a margin, and
 * its thumbnail height is scaled from the file's width and height. The name area is always hidden,
 * and a click passes the file path to PlayMyVideoActivity through VideoClickListener.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.model.VideoFile;

import c.l.NetworkUtils;

import com.jackandphantom.circularimageview.RoundedImage;
import com.jalvomex.lyrical.photovideomaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the list of video files.
 */
public class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null, in which case clicks do nothing; VideoClickListener casts it to
     * MyVideosActivity.
     */
    public VideoListListener listener;
    /**
     * Used directly, not copied, so changes show only after the adapter is notified.
     */
    public ArrayList<VideoFile> videos;

    public interface VideoListListener {
    }

    public VideoListAdapter(ArrayList<VideoFile> videos, Context context, VideoListListener videoListListener) {
        this.context = context;
        this.videos = videos;
        this.listener = videoListListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_video_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        VideoFile videoFile = this.videos.get(position);
        // Hidden on every bind, so recycled cells never show a name.
        videoViewHolder.nameLayout.setVisibility(View.GONE);
        // Resources.getSystem gives the whole screen's metrics. With a 1080-pixel screen, this is
        // 540 minus NetworkUtils.dpToPx(8.0d).
        int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - NetworkUtils.dpToPx(8.0d);
        // Height is videoFile.width times the width less dpToPx(5.0d), over videoFile.height,
        // using integer division. For example, if the helper returned 24 and 15, width is 516 and
        // a 720 by 1280 file gets 720 * 501 / 1280 = 281 pixels. A height of 0 throws
        // ArithmeticException.
        videoViewHolder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(width, ((videoFile.width * (width - NetworkUtils.dpToPx(5.0d))) / videoFile.height)));
        RequestManager requestManager = Glide.with(this.context);
        // The path is wrapped as a file Uri so Glide loads it from local storage.
        Uri uri = Uri.fromFile(new File(videoFile.filePath));
        RequestBuilder<android.graphics.drawable.Drawable> request = requestManager.load(uri);
        request.into(videoViewHolder.thumbnail);
        // A new listener is made on each bind; it reads the position only when clicked.
        videoViewHolder.cardView.setOnClickListener(new VideoClickListener(this, videoViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ConstraintLayout nameLayout;
        public RoundedImage thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            this.nameLayout = view.findViewById(R.id.layout_video_name);
            this.thumbnail = view.findViewById(R.id.video_list_thumb);
            this.cardView = view.findViewById(R.id.cv_video_list);
        }
    }
}
