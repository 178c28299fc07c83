/*
 * A button that draws a moving translucent highlight over its normal content. onSizeChanged builds
 * the gradient and shader for the current size and starts an endless animator.
 * ButtonAnimationListener shifts the shader on each frame. The animator is cancelled on detach and
 * restarted on attach.
 */
package com.message.ads;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {
    private Paint paint;
    /**
     * Package-private so ButtonAnimationListener can update these three on each frame.
     */
    LinearGradient gradient;
    Matrix matrix;
    float translateX;
    private int width,height;
    private ValueAnimator animator;

    public CustomButton(Context context) {
        super(context);
        initPaint();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // The paint has no shader until onSizeChanged runs, so a draw before that paints a plain
        // rectangle with the default paint color.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the gradient lies over the text and background across the
        // whole view.
        canvas.drawRect(0, 0, width, height, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Translucent highlight that is swept across the button endlessly
        gradient = new LinearGradient(0,0,w,h+400,new int[]{
                0,0x33FFFFFF,0
        },new float[]{
                0,0.1f,0.2f},Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        matrix = new Matrix();
        // Runs 50px past each edge so the highlight fully enters and leaves; a width of 300 sweeps
        // from -50 to 350. The sweep for the old size stops first.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(-50,w + 50);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(600);
        animator.addUpdateListener(new ButtonAnimationListener(this));
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null until the first onSizeChanged, which is why a reattach before sizing has nothing to
        // restart.
        if (animator != null) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator while detached, so it stops invalidating a view that is off
        // screen.
        if (animator != null) animator.cancel();
    }
}
