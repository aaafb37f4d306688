/*
 * Draws a crop frame over the video view, dims everything outside it, and lets a touch gesture
 * move the frame or drag its bottom-right corner to resize it. The video size, the fixed-ratio
 * flag and the ratio each feed applyRatio, which centres the largest frame of that ratio in the
 * view. onSizeChanged and setFixedAspectRatio reset the frame to the whole view first. The frame
 * is kept in view pixels, and getCropRect scales it to video pixels only when asked.
 */
package com.elbedex.tiktok.nowatermark.videcrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame drawn over the video: dragging moves it, dragging a corner resizes it, and a
 * fixed aspect ratio keeps its shape. getCropRect gives it in video pixels.
 */
public class CropView extends View {
    private final Paint framePaint = new Paint();
    private final Paint dimPaint = new Paint();
    private final RectF frame = new RectF();
    /**
     * Video sizes start at 1, and setVideoSize never lets them fall below 1, so the scale
     * divisions in getCropRect and applyRatio never divide by zero.
     */
    private int videoWidth = 1;
    private int videoHeight = 1;
    private boolean fixedAspectRatio;
    private int ratioX = 1;
    private int ratioY = 1;
    private float lastX;
    private float lastY;
    /**
     * Set once on ACTION_DOWN and kept for the rest of the gesture, so a drag that starts near the
     * corner keeps resizing even after the finger leaves that zone.
     */
    private boolean resizing;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        dimPaint.setColor(0x88000000);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = Math.max(1, width);
        videoHeight = Math.max(1, height);
        // The frame goes back to the whole view before the ratio is applied, so an unfixed frame
        // covers the full video after a new size.
        frame.set(0, 0, getWidth(), getHeight());
        applyRatio();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        if (!fixed) {
            frame.set(0, 0, getWidth(), getHeight());
        }
        applyRatio();
    }

    /** Sets the aspect ratio, width to height, that a fixed frame keeps. */
    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        applyRatio();
    }

    /** The frame in video pixels: left, top, and in right and bottom its width and height. */
    public Rect getCropRect() {
        // Example: a 960x540 view over a 1920x1080 video gives scaleX = scaleY = 2. Before layout,
        // when the width is 0, the whole video is returned instead.
        float scaleX = getWidth() > 0 ? (float) videoWidth / getWidth() : 1f;
        float scaleY = getHeight() > 0 ? (float) videoHeight / getHeight() : 1f;
        RectF source = getWidth() > 0 ? frame : new RectF(0, 0, videoWidth, videoHeight);
        int left = Math.round(source.left * scaleX);
        int top = Math.round(source.top * scaleY);
        // Clearing the lowest bit rounds the width down to an even number, for example 1081
        // becomes 1080. The min keeps left plus width inside the video.
        int width = Math.min(videoWidth - left, Math.round(source.width() * scaleX)) & ~1;
        int height = Math.min(videoHeight - top, Math.round(source.height() * scaleY)) & ~1;
        return new Rect(left, top, width, height);
    }

    private void applyRatio() {
        // Without a fixed ratio, or before layout, the frame is left as it is and only redrawn;
        // onSizeChanged calls this again once the view has a size.
        if (!fixedAspectRatio || getWidth() == 0) {
            invalidate();
            return;
        }
        float videoScaleX = (float) getWidth() / videoWidth;
        float videoScaleY = (float) getHeight() / videoHeight;
        // Width over height in view pixels that gives ratioX:ratioY in video pixels.
        float viewRatio = (float) ratioX / ratioY * videoScaleX / videoScaleY;
        float width = getWidth();
        float height = width / viewRatio;
        // Continuing the example: height 960 exceeds 540, so height becomes 540 and width 540,
        // giving left 210 and top 0.
        if (height > getHeight()) {
            height = getHeight();
            width = height * viewRatio;
        }
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frame.set(0, 0, w, h);
        applyRatio();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch within 60 px of the bottom-right corner, on both axes, resizes; any
                // other touch moves the frame.
                resizing = Math.abs(x - frame.right) < 60 && Math.abs(y - frame.bottom) < 60;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (resizing) {
                    // The right edge stays at least 40 px past the left edge and never passes the
                    // view's right side.
                    float right = Math.max(frame.left + 40, Math.min(getWidth(), frame.right + dx));
                    // With a fixed ratio, the bottom follows the new width at the frame's current
                    // height-to-width proportion, so the shape keeps its ratio.
                    float bottom = fixedAspectRatio ? frame.top + (right - frame.left) * frame.height() / frame.width()
                            : Math.max(frame.top + 40, Math.min(getHeight(), frame.bottom + dy));
                    // A step that would push the bottom past the view is dropped whole rather than
                    // clamped, so the fixed ratio is never broken.
                    if (bottom <= getHeight()) {
                        frame.right = right;
                        frame.bottom = bottom;
                    }
                } else {
                    // The move is clamped so that no edge leaves the view.
                    dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Updated on every event, ACTION_DOWN included, so the first move's delta is measured from
        // the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
