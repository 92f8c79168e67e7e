/*
 * Horizontal ProgressBar whose track colour, fill colour and corner style come from XML
 * attributes. The constructor reads three values from a TypedArray over ResourceIds.ids, picks the
 * rounded or plain layer-list drawable, recolours its background and progress layers, then
 * installs it. animateProgress and animateProgressRange run a ProgressAnimation on the bar for a
 * given duration in milliseconds.
 */
package com.jalvomex.lyrical.photovideomaker.roundedhorizontalprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import app.common.ResourceIds;

import com.jalvomex.lyrical.photovideomaker.R;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public int backgroundColor = Color.GRAY;
    public int progressColor = Color.BLUE;
    public boolean rounded = true;

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices follow the order of ResourceIds.ids: 0 is the background colour, 2 the progress
        // colour and 1 the rounded flag, with gray, blue and true used when an attribute is
        // absent. recycle must come after all reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.ids);
        backgroundColor = ta.getColor(0, Color.GRAY);
        progressColor = ta.getColor(2, Color.BLUE);
        rounded = ta.getBoolean(1, true);
        ta.recycle();

        final LayerDrawable layerDrawable;

        // Both drawable resources must be layer lists with background and progress layer ids, or
        // the casts and layer lookups below fail at runtime.
        if (rounded) {
            layerDrawable = (LayerDrawable) ResourcesCompat.getDrawable(getResources(),
                    R.drawable.rounded_progress_bar_horizontal, null);
        } else {
            layerDrawable = (LayerDrawable) ResourcesCompat.getDrawable(getResources(),
                    R.drawable.progress_bar_horizontal, null);
        }
        setProgressDrawable(layerDrawable);

        final LayerDrawable layerDrawable2 = (LayerDrawable) getProgressDrawable();
        final GradientDrawable gradientDrawableBg = (GradientDrawable) layerDrawable2.findDrawableByLayerId(android.R.id.background);
        gradientDrawableBg.setColor(backgroundColor);

        if (rounded) {
            // In the rounded resource the progress layer is a ScaleDrawable around a
            // GradientDrawable, so the colour is set on the inner shape itself.
            final ScaleDrawable d = (ScaleDrawable) layerDrawable2.findDrawableByLayerId(android.R.id.progress);
            final GradientDrawable gradientDrawableProgress = (GradientDrawable) d.getDrawable();
            gradientDrawableProgress.setColor(progressColor);
        } else {
            // MULTIPLY tints the plain clip layer by multiplying its own colours with
            // progressColor, so a white layer shows exactly progressColor.
            final ClipDrawable d = (ClipDrawable) layerDrawable2.findDrawableByLayerId(android.R.id.progress);
            d.setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY);
        }


        // Reinstalls the edited drawable so the bar picks up the recoloured layers.
        setProgressDrawable(layerDrawable2);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    public void animateProgress(int duration, int progress) {
        // Starts from the current progress, so a bar at 20 asked for 80 animates from 20 to 80.
        ProgressAnimation anim = new ProgressAnimation(this, getProgress(), progress);
        anim.setDuration(duration);
        startAnimation(anim);
    }

    public void animateProgressRange(int duration, int first, int last) {
        // Uses the given start value instead of the current progress, so the bar can jump back
        // before animating, e.g. first 0 and last 100 on a bar at 60.
        ProgressAnimation anim = new ProgressAnimation(this, first, last);
        anim.setDuration(duration);
        startAnimation(anim);
    }
}
