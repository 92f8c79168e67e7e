package app.common.listener;

import android.view.View;

import c.i.b.b.o0;
import c.i.b.b.q0;
import c.i.b.b.y0;

import com.jalvomex.lyrical.photovideomaker.Activity.VideoPreviewActivity;

/**
 * Player listener for the preview screen; only the loading spinner reacts, every other callback is
 * empty.
 */
public class VideoPreviewPlayerListener implements q0.b_2 {
    public final VideoPreviewActivity activity;

    public VideoPreviewPlayerListener(VideoPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        // State 2 is treated as buffering: the spinner shows only while it lasts.
        activity.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void p(c.i.b.b.a0 error) {
    }

    @Override
    public void m(int i) {
    }

    @Override
    public void q() {
    }

    @Override
    public void P(boolean b) {
    }

    @Override
    public void l(y0 timeline, Object obj, int i) {
    }

    @Override
    public void I(o0 playbackParams) {
    }

    @Override
    public void d(int repeatMode) {
    }

    @Override
    public void G(boolean shuffleModeEnabled) {
    }

    @Override
    public void j(int i) {
    }

    @Override
    public void u(y0 timeline, int reason) {
    }

    @Override
    public void D(c.i.b.b.l1.d0 trackGroups, c.i.b.b.n1.h_2 trackSelections) {
    }

    @Override
    public void g(boolean b) {
    }
}
