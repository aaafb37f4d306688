/*
 * A horizontal range selector with two draggable thumbs at pixel positions leftX and rightX; the
 * part between them is highlighted and the ends are dimmed. Touches pick and drag a thumb, then
 * updateThumbs clamps both positions to the padded track, redraws, and converts them to values in
 * 0..maxValue for the listener. onWindowFocusChanged sets the thumb and bar geometry from the
 * bitmap sizes, which drawing and hit-testing rely on.
 */
package com.elbedex.tiktok.nowatermark.videcrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.elbedex.tiktok.nowatermark.R;

/**
 * В переменной maxValue хранится максимальное значение.
 * Переменные leftValue и rightValue вычисляются по формуле
 * leftValue = maxValue * (leftX - padding) / (getWidth() - padding * 2)
 * rightValue = maxValue * (rightX - padding) / (getWidth() - padding * 2)
 */
public class VideoSliceSeekBarH extends AppCompatImageView {
    /**
     * selectedThumb is 0 when no thumb is held, 1 for the left thumb and 2 for the right; topY and
     * bottomY bound the drawn bar.
     */
    public int leftX, rightX, topY, bottomY, selectedThumb;
    public long leftValue, rightValue;
    public final int barInset = 3, dimColor, rangeColor;
    public int thumbHalfWidth, indicatorX, indicatorHalfWidth, indicatorY, thumbY, minDiff = 15;
    public final Bitmap indicatorBitmap, leftThumbBitmap, rightThumbBitmap;
    public long maxValue = 100;
    public boolean rightVisible, sliceBlocked;
    public SliceSeekListener seekListener;
    public final int padding;
    public final Paint thumbPaint = new Paint(), dimPaint = new Paint();

    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimColor = getResources().getColor(android.R.color.black);
        rangeColor = getResources().getColor(R.color.color_main);
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_countprogess_slider);
        padding = getResources().getDimensionPixelOffset(R.dimen.slice_thumb_padding);
        leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_countprogess_slider);
        rightThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_countprogess_slider);
    }

    /**
     * Maps a value to an x pixel on the padded track; with width 1000, padding 50 and maxValue
     * 100, value 25 gives 900/100*25 + 50 = 275, the inverse of the formula in updateThumbs.
     */
    public final int valueToPixel(long value) {
        return (int) ((getWidth() - padding * 2d) / maxValue * value) + padding;
    }

    public final void updateThumbs() {
        if (leftX < padding) {
            leftX = padding;
        }
        if (rightX < padding) {
            rightX = padding;
        }
        if (leftX > (getWidth() - padding)) {
            leftX = getWidth() - padding;
        }
        if (rightX > (getWidth() - padding)) {
            rightX = getWidth() - padding;
        }
        invalidate();
        // leftValue and rightValue are refreshed only here and only while a listener is set, so
        // the getters return the last values computed then; integer division truncates, e.g. leftX
        // 275 with the numbers above gives 100*225/900 = 25.
        if (seekListener != null) {
            leftValue = maxValue * (leftX - padding) / (getWidth() - padding * 2);
            rightValue = maxValue * (rightX - padding) / (getWidth() - padding * 2);
            seekListener.onSlicedListener(leftValue, rightValue);
        }
    }

    public long getLeftProgress() {
        return leftValue;
    }

    public long getRightProgress() {
        return rightValue;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimPaint.setColor(dimColor); // Затемненный цвет вне обрезанной части, путем отрисовки Прямоугольников
        canvas.drawRect(new Rect(padding, topY, leftX, bottomY), dimPaint); // Затятие левой части до ThumbLeft
        canvas.drawRect(new Rect(rightX, topY, getWidth() - padding, bottomY), dimPaint); // Затятие Правая часть,после ThumbRight
        dimPaint.setColor(rangeColor); // Основной цвет обрезанной части
        canvas.drawRect(new Rect(leftX, topY, rightX, bottomY), dimPaint); // Выделенная область между левой и правой рамкой
        if (!sliceBlocked) {
            // Each bitmap is offset by thumbHalfWidth so that it is centred on its thumb's x
            // position.
            canvas.drawBitmap(leftThumbBitmap, leftX - thumbHalfWidth, thumbY, thumbPaint);
            canvas.drawBitmap(rightThumbBitmap, rightX - thumbHalfWidth, thumbY, thumbPaint);
        }
        if (rightVisible) {
            canvas.drawBitmap(indicatorBitmap, indicatorX - indicatorHalfWidth, indicatorY, thumbPaint);
        }
    }

    /**
     * Обработка касаний: выбор и перемещение левого или правого ползунка
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!sliceBlocked) {
            int mtouchX = (int) event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // When one thumb is dragged onto the other, the selection is cleared, and
                    // neither thumb moves until the next touch.
                    if ((mtouchX <= leftX + thumbHalfWidth && selectedThumb == 2) ||
                            (mtouchX >= rightX - thumbHalfWidth && selectedThumb == 1)) {
                        selectedThumb = 0;
                    }
                    if (selectedThumb == 1) {
                        leftX = mtouchX;
                    } else if (selectedThumb == 2) {
                        rightX = mtouchX;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Touching on the left thumb or anywhere left of it grabs the left thumb;
                    // touching on or past the right thumb grabs the right one.
                    if ((mtouchX >= (leftX - thumbHalfWidth) && mtouchX <= leftX + thumbHalfWidth) || mtouchX < (leftX - thumbHalfWidth)) {
                        selectedThumb = 1;
                    } else if ((mtouchX >= (rightX - thumbHalfWidth) && mtouchX <= rightX + thumbHalfWidth) || mtouchX > (rightX + thumbHalfWidth)) {
                        selectedThumb = 2;
                    } else {
                        // Between the thumbs the nearer one wins, and a tie goes to the left; for
                        // leftX 200, rightX 600 and half width 20, a touch at 400 gives left 220
                        // and right 180, so the right thumb is chosen.
                        int left = mtouchX - (leftX - thumbHalfWidth);
                        int right = (rightX - thumbHalfWidth) - mtouchX;
                        selectedThumb = left < right ? 1 : left > right ? 2 : 1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    selectedThumb = 0;
                    break;
            }
            // Runs on every event, including down and up, so the listener hears from each touch
            // even when no thumb moves.
            updateThumbs();
        }
        // The event is consumed even while slicing is blocked.
        return true;
    }

    /**
     * Инициализация и рассчет параметров вне ImageView
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isInEditMode()) {
            // Grows the layout height to fit the thumb bitmap when it is taller than the view.
            if (leftThumbBitmap.getHeight() > getHeight()) {
                getLayoutParams().height = leftThumbBitmap.getHeight();
            }
            thumbY = getHeight() / 2 - leftThumbBitmap.getHeight() / 2;
            indicatorY = getHeight() / 2 - indicatorBitmap.getHeight() / 2;
            thumbHalfWidth = leftThumbBitmap.getWidth() / 2;
            indicatorHalfWidth = indicatorBitmap.getWidth() / 2;
            // Zero marks positions not yet set, so the first focus change spreads the thumbs over
            // the whole padded track; later focus changes keep them.
            if (leftX == 0 || rightX == 0) {
                leftX = padding;
                rightX = getWidth() - padding;
            }
            valueToPixel(minDiff);
            // The bar is 2 * barInset = 6 pixels tall around the vertical centre.
            topY = getHeight() / 2 - barInset;
            bottomY = getHeight() / 2 + barInset;
            invalidate();
        }
    }

    /**
     * Установить максимальное значение
     */
    public void setMaxValue(long maxValue) {
        // Thumb pixels are not moved; the same positions map to new values at the next
        // updateThumbs.
        this.maxValue = maxValue;
    }

    /**
     * Установить минимальное значение разницы между левым и правым значением
     */
    public void setProgressMinDiff(int minDiff) {
        this.minDiff = minDiff;
        valueToPixel(minDiff);
    }

    public void setLeftProgress(long progress) {
        // Checked against the last computed rightValue: with rightValue 80 and minDiff 15,
        // progress 64 moves the thumb but 65 does not; updateThumbs runs either way.
        if (progress < rightValue - minDiff) {
            leftX = valueToPixel(progress);
        }
        updateThumbs();
    }

    public void setRightProgress(long progress) {
        // Mirror of the left check: with leftValue 10 and minDiff 15, 26 is accepted and 25 is
        // ignored.
        if (progress > leftValue + minDiff) {
            rightX = valueToPixel(progress);
        }
        updateThumbs();
    }

    public void setSeekBarChangeListener(SliceSeekListener seekBarChangeListener) {
        seekListener = seekBarChangeListener;
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        // While blocked, thumbs are not drawn and touches leave the selection unchanged.
        this.sliceBlocked = sliceBlocked;

        invalidate();
    }
}
