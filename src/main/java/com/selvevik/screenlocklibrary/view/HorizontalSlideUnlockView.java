/*
 * Draws the slide-to-unlock string centered in a box sized from its text bounds, with a highlight
 * band sweeping across it. The constructor reads the text, size and colors and measures the text
 * bounds. onMeasure fixes the view size and starts an endlessly repeating ValueAnimator, whose
 * GradientUpdater writes the package-private animatedX and shader fields that onDraw applies.
 * Detaching from the window stops the animation.
 */
package com.selvevik.screenlocklibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.selvevik.screenlocklibrary.R;
import com.selvevik.screenlocklibrary.b.PreferenceStore;

import java.util.Random;

public class HorizontalSlideUnlockView extends UnlockView {
    /**
     * These four fields are package-private so GradientUpdater can read and write them each frame.
     */
    float animatedX = 0.0F;
    Shader shader;
    int textColor;
    int slideColor;
    private int textSize;
    private Paint paint;
    /**
     * Static, so it is shared by all instances; every constructor sets it to 1680, which makes the
     * sweep run from 90 to 1680.
     */
    private static int endOffset = 900;
    private static int startOffset = 90;
    private int width;
    private int height;
    private int textWidth;
    private int textHeight;
    private ValueAnimator animator;
    private float progress = 1.0F;
    private boolean animating = false;
    private String text;
    private int[] palette = {Color.RED, Color.BLACK, Color.BLUE, Color.CYAN, Color.DKGRAY, Color.GRAY, Color.GREEN, Color.LTGRAY, Color.MAGENTA};
    private ValueAnimator.AnimatorUpdateListener updateListener = new GradientUpdater(this);

    public HorizontalSlideUnlockView(Context context) {
        this(context, null);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public HorizontalSlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSlideUnlockView);
        // Uses the XML attribute when given, otherwise a stored float preference defaulting to 60.
        textSize = (int) typedArray.getDimension(R.styleable.HorizontalSlideUnlockView_textSize, PreferenceStore.getFloat(getContext(), "SLIDE_FONT_SIZE", 60.0F));
        typedArray.recycle();
        // nextInt(8) yields indices 0 to 7; the picked color becomes the highlight band in the
        // gradient.
        textColor = palette[(new Random()).nextInt(8)];
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Runs after the first size and color are set, so its slide color and dimension size are
        // what the paint keeps, and it loads the text that the bounds below measure.
        applyTextStyle();
        // Bounds are measured only in this constructor, which the one-argument constructor calls
        // too.
        if (!TextUtils.isEmpty(this.text)) {
            Rect bounds = new Rect();
            paint.getTextBounds(this.text, 0, this.text.length(), bounds);
            textWidth = bounds.width();
            textHeight = bounds.height();
        }
        endOffset = 1680;
    }

    private void applyTextStyle() {
        // The slide color defaults to white and is the base color outside the highlight band.
        slideColor = PreferenceStore.getInt(this.getContext(), "SLIDE_COLOR", getContext().getResources().getColor(android.R.color.white));
        text = getContext().getString(R.string.screenlock_slide_to_unlock);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.slide_unlock_text_size));
        paint.setColor(slideColor);
    }

    public synchronized void startAnimation(float progress) {
        this.progress = progress;
        // Starts at most once, and only after onMeasure has set a positive width, so repeated
        // measure passes do not stack animators.
        if (!animating && width > 0) {
            animating = true;
            animator = ValueAnimator.ofFloat(startOffset, endOffset);
            // One sweep across 90 to 1680 takes 2.8 seconds and repeats without end.
            animator.setDuration(2800L);
            animator.addUpdateListener(updateListener);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            setFocusable(true);
        }
    }

    public synchronized void stopAnimation() {
        if (animating) {
            animating = false;
            if (animator != null) {
                // The listener is removed before cancelling so no further frames reach
                // GradientUpdater.
                animator.removeUpdateListener(updateListener);
                animator.cancel();
            }
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    protected void onDraw(Canvas canvas) {
        if (shader != null) {
            // Until the first animation frame the shader is null and the text is drawn in the
            // plain slide color.
            paint.setShader(shader);
        }
        // The paint is center-aligned, so x is the middle; with text height 40 and view height 80
        // the baseline lands at 60.
        canvas.drawText(text, width / 2, (height + textHeight) / 2, paint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = getSuggestedMinimumWidth();
        width = measureDimension(widthMeasureSpec, minWidth);
        height = measureDimension(heightMeasureSpec, minWidth);
        // The final size is derived from the text bounds, not from the measure specs.
        width = (int) (textWidth * 1.5F);
        height = textHeight * 2;
        setMeasuredDimension(width, height);
        // The animation is started here because width is known only after measuring.
        startAnimation(progress);
    }

    private int measureDimension(int measureSpec, int defaultSize) {
        int measureSize;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                measureSize = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                measureSize = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
            default:
                measureSize = specSize;
                break;
        }
        return measureSize;
    }
}
