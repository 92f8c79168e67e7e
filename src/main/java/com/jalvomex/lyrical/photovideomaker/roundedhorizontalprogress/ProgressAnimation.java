/*
 * One sentence: each animation frame sets the bar to the value that lies at the interpolated
 * fraction between from and to.
 */
package com.jalvomex.lyrical.photovideomaker.roundedhorizontalprogress;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a ProgressBar's progress from one value to another over the animation's duration.
 */
public class ProgressAnimation extends Animation {
    public final ProgressBar bar;
    public final float from;
    public final float to;

    public ProgressAnimation(ProgressBar bar, float from, float to) {
        this.bar = bar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation: with from 20, to 80 and time 0.5, the bar gets 50; the int cast
        // truncates, so 20.9 becomes 20.
        bar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
