/*
 * Image view that draws a camera icon bitmap decoded from a drawable resource and, when tapped,
 * sends an open-camera broadcast through CameraLauncher. The constructor makes the view clickable,
 * sets itself as its click listener and decodes the bitmap. onMeasure sizes the view to the
 * bitmap, and onDraw paints it at the top-left corner. A later setOnClickListener call on this
 * view, as in ScreenLockViewController.bindViews, replaces this listener.
 */
package com.selvevik.screenlocklibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvevik.screenlocklibrary.R;
import com.selvevik.screenlocklibrary.b.CameraLauncher;

public class CameraImageView extends AppCompatImageView implements View.OnClickListener {
    private Paint paint = new Paint();
    private Context appContext;
    private Bitmap bitmap = null;

    public CameraImageView(Context context) {
        this(context, null);
    }

    public CameraImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this);
        // The application context is what the broadcast is sent with, so clicks do not rely on the
        // lifetime of the inflating context.
        appContext = context.getApplicationContext();
        loadBitmap();
    }

    /**
     * UNSPECIFIED yields the default, AT_MOST the smaller of spec and default, and EXACTLY the
     * spec size; for example AT_MOST 200 with default 48 gives 48.
     */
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


    public void loadBitmap() {
        try {
            // Any previous bitmap is recycled before a new one is decoded; an OutOfMemoryError
            // while decoding is swallowed, leaving no fresh bitmap.
            recycleBitmap();
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.btn_ic_camera);
        } catch (OutOfMemoryError ignore) {
        }

    }

    public void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public void onClick(View v) {
        CameraLauncher.sendOpenCameraBroadcast(appContext, 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Drawing a null or recycled bitmap throws, and the catch lets that frame stay empty.
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        } catch (Exception ignored) {
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();
        int width = measureDimension(widthMeasureSpec, desiredWidth);
        int height = measureDimension(heightMeasureSpec, desiredHeight);

        // The bitmap's own size wins over the measure specs when it is loaded.
        int finalWidth;
        int finalHeight;
        if (bitmap != null) {
            finalWidth = bitmap.getWidth();
            finalHeight = bitmap.getHeight();
        } else {
            // Without a bitmap the view is a square of the smaller measured side, so 120 by 80
            // becomes 80 by 80.
            finalWidth = Math.min(width, height);
            finalHeight = finalWidth;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
