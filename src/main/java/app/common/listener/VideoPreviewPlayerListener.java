/*
 * Player event listener for the preview screen, matching the video-making one. Only
 * onPlayerStateChanged has a body; it shows the activity's progressBar while the player buffers.
 * Every other callback is an empty override, including both onTimelineChanged forms, so errors,
 * seeks, tracks and timeline updates change nothing on screen.
 */
package app.common.listener;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoPreviewActivity;

public class VideoPreviewPlayerListener implements Player.EventListener {
    public final VideoPreviewActivity activity;

    public VideoPreviewPlayerListener(VideoPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 2 is Player.STATE_BUFFERING. Any other state makes the spinner INVISIBLE rather than
        // GONE, so the layout keeps its space.
        activity.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Playback errors are not surfaced; the spinner stays as the last state change left it.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParams) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    /**
     * The overload without a manifest argument is empty too.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * Loading changes do not affect the spinner; only playback state does.
     */
    @Override
    public void onLoadingChanged(boolean b) {
    }
}
