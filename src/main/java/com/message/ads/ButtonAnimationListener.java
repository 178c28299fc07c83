/*
 * On each animation frame, writes the animated value into CustomButton's translateX and matrix,
 * applies that matrix to the gradient shader, and schedules a redraw.
 */
package com.message.ads;

import android.animation.ValueAnimator;

class ButtonAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  final CustomButton button;
  ButtonAnimationListener(CustomButton button) {
    this.button = button;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    button.translateX = (float) animation.getAnimatedValue();
    button.matrix.setTranslate(button.translateX, 0);
    button.gradient.setLocalMatrix(button.matrix);
    // postInvalidate only queues a redraw, which then draws the rectangle with the moved shader.
    button.postInvalidate();
  }
}
