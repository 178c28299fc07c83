/*
 * Animator listener for HorizontalSlideUnlockView: on each frame it stores the animated x on the
 * view, builds a new gradient shader ending at that x, and requests a redraw that onDraw applies.
 */
package com.selvevik.screenlocklibrary.view;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

class GradientUpdater implements ValueAnimator.AnimatorUpdateListener {
    final HorizontalSlideUnlockView owner;

    GradientUpdater(HorizontalSlideUnlockView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.animatedX = (float) animation.getAnimatedValue();

        // A 300px band in the text color sweeps across the slide color.
        try {
            // With null positions the eight colors are spaced evenly, so the text color sits at
            // 3/7 and 4/7 of the band; at x 1000 the band spans 700 to 1000 and the highlight lies
            // near 829 to 871, while CLAMP extends the slide color beyond both ends.
            owner.shader = new LinearGradient(owner.animatedX - 300.0F, 100.0F, owner.animatedX, 100.0F, new int[]{owner.slideColor, owner.slideColor, owner.slideColor, owner.textColor, owner.textColor, owner.slideColor, owner.slideColor, owner.slideColor}, null, Shader.TileMode.CLAMP);
        } catch (Exception ignored) {
        }

        // postInvalidate may be called from any thread, unlike invalidate.
        owner.postInvalidate();
    }
}
