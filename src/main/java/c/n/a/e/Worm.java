package c.n.a.e;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.tuyenmonkey.mkloader.model.Circle;
import com.tuyenmonkey.mkloader.type.LoaderView;

/**
 * Draws five equal circles in a row and animates each one vertically, each starting slightly after
 * the one before it.
 */
public class Worm extends LoaderView {

    /**
     * Built by initializeObjects, so draw and the animators need it to have run first.
     */
    public Circle[] circles;
    public float radius;

    /**
     * Horizontal slot multipliers, one per circle. This array, circles and the loops all assume
     * exactly five entries.
     */
    public int[] slots = new int[]{-2, -1, 0, 1, 2};

    @Override
    public void draw(Canvas canvas) {

        // Each circle is shifted inside save/restore, so the translation never carries over to the
        // next circle.
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // The spacing is 2*radius per slot. With radius = 9, the offsets are -36, -18, 0, 18, 36.
            canvas.translate(2 * radius * slots[i], 0);
            circles[i].draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void initializeObjects() {

        circles = new Circle[5];
        // Example: width = 100 gives radius = 10 - 1 = 9, the radius of every circle.
        radius = width / 10.0F - width / 100.0F;

        for (int i = 0; i < 5; i++) {
            circles[i] = new Circle();
            circles[i].setColor(color);
            circles[i].setRadius(radius);
            // All centres start at the same point; draw spreads them sideways, and the animators
            // change only y.
            circles[i].setCenter(center.x, center.y);
        }
    }

    @Override
    public void setUpAnimation() {
        // Each circle moves down and back up, started one after another
        for (int i = 0; i < 5; i++) {
            // Captured per pass, so each listener moves only its own circle.
            final int index = i;
            // The keyframes run from center.y to height/4, then to 3*height/4, then back to center.y, so each cycle
            // ends where it began.
            ValueAnimator animator = ValueAnimator.ofFloat(center.y, height / 4.0F, height * 3 / 4.0F, center.y);
            animator.setDuration(1000L);
            // The delays are 0, 120, 240, 360 and 480 ms. This offset is the only thing that puts
            // the circles out of step.
            animator.setStartDelay(120 * index);
            // Nothing in this class stops these animators once started.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    circles[index].setCenter(center.x, (Float) valueAnimator.getAnimatedValue());
                    // Only the position is updated when there is no view to invalidate.
                    if (invalidateListener != null) {
                        invalidateListener.reDraw();
                    }
                }
            });
            animator.start();
        }
    }
}
