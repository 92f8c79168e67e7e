package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.i.b.d.g.a.nq;

/**
 * Stand-in for the AdMob SDK's native ad media view: an empty view (no native ad is ever loaded).
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(nq mediaContent) {
    }
}
