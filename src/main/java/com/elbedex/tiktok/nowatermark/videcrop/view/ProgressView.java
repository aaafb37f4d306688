/*
 * Draws a circular progress ring: a white full circle as the track, then a red arc over it whose
 * sweep grows with progress from 0 to 100. setProgress stores the value and redraws, and onDraw
 * relies on arcBounds, which is built in onSizeChanged.
 */
package com.elbedex.tiktok.nowatermark.videcrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elbedex.tiktok.nowatermark.R;

public class ProgressView extends View {
    public final Paint paint = new Paint();
    public int progress; // 0->100
    public RectF arcBounds;
    public final float strokeInset;

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_10));
        strokeInset = getContext().getResources().getDimension(R.dimen.dp_5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // The radius follows the width only, less the inset.
        canvas.drawCircle(getWidth()*1f/2F, getHeight()*1f/2F, getWidth()*1f/2F - strokeInset, paint);

        paint.setColor(0xFFFF3A3A);
        // The arc starts at 270 degrees, the top, and sweeps clockwise; progress 25 gives
        // 25/100*360 = 90 degrees, ending at the right side.
        canvas.drawArc(arcBounds, 270, progress*1f/100F*360, false, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        arcBounds = new RectF(strokeInset, strokeInset, getWidth() - strokeInset, getHeight() - strokeInset);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
