/*
 * Opens PlayMyVideoActivity for the clicked video, passing its file path under "videoFilePath". It
 * does nothing when the adapter has no listener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.VideoFile;

import com.jalvomex.lyrical.photovideomaker.Activity.MyVideosActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayMyVideoActivity;

public class VideoClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;

    public VideoClickListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder videoViewHolder) {
        this.adapter = adapter;
        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoListAdapter.VideoListListener videoListListener = this.adapter.listener;
        if (videoListListener != null) {
            this.holder.getAdapterPosition();
            // The position is read at click time, so it indexes the current videos list.
            VideoFile videoFile = this.adapter.videos.get(this.holder.getAdapterPosition());
            // The listener must be a MyVideosActivity, or this cast throws ClassCastException.
            MyVideosActivity myVideosActivity = (MyVideosActivity) videoListListener;
            myVideosActivity.startActivity(new Intent(myVideosActivity, PlayMyVideoActivity.class).putExtra("videoFilePath", videoFile.filePath));
        }
    }
}
