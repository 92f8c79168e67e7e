package c.n.a.e;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Draws five equal circles in a row and animates each one vertically, each starting slightly after
 * the one before it.
 */
public class k extends d_2 {

    public c.n.a.d.b_2[] f;
    public float g;

    /**
     * Horizontal slot multipliers, one per circle. This array, f and the loops all assume exactly
     * five entries.
     */
    public int[] h = new int[]{-2, -1, 0, 1, 2};

    @Override
    public void a(Canvas canvas) {

        // Each circle is shifted inside save/restore, so the translation never carries over to the
        // next circle.
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // The spacing is 2*g per slot. With g = 9, the offsets are -36, -18, 0, 18 and 36.
            canvas.translate(2 * g * h[i], 0);
            canvas.drawCircle(f[i].b.x, f[i].b.y, f[i].c, f[i].a);
            canvas.restore();
        }
    }

    @Override
    public void b() {

        f = new c.n.a.d.b_2[5];
        // Example: b = 100 gives g = 10 - 1 = 9. The same value is used as each circle's radius.
        g = b / 10.0F - b / 100.0F;

        for (int i = 0; i < 5; i++) {
            f[i] = new c.n.a.d.b_2();
            f[i].a.setColor(a);
            f[i].c = g;
            f[i].b.set(d.x, d.y);
        }
    }

    @Override
    public void c() {
        // Each circle moves down and back up, started one after another
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // The keyframes run from d.y to c/4, then to 3c/4, then back to d.y, so each cycle
            // ends where it began.
            ValueAnimator animator = ValueAnimator.ofFloat(d.y, c / 4.0F, c * 3 / 4.0F, d.y);
            animator.setDuration(1000L);
            // The delays are 0, 120, 240, 360 and 480 ms. This offset is the only thing that puts
            // the circles out of step.
            animator.setStartDelay(120 * index);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    f[index].b.set(d.x, (Float) valueAnimator.getAnimatedValue());
                    // Only the position is updated when there is no view to invalidate.
                    if (e != null) {
                        ((MKLoader) e).invalidate();
                    }
                }
            });
            animator.start();
        }
    }
}
