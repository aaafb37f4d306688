/*
 * Draws a ColorView's swatch as two concentric circles, using two paints taken from the view, and
 * keeps the geometry in fields set by updateCenter. updateCenter must run after the view has a
 * size and before draw; until then the centre and radius are all 0.
 */
package app.colorpicker;

import ui.DisplayUtils;

import android.graphics.Canvas;

import com.yarolegovich.mp.view.ColorView;

public final class ColorViewRenderer implements Renderer {
    public float centerX;
    public float centerY;
    public float radius;
    public final ColorView colorView;

    public ColorViewRenderer(ColorView colorView) {
        this.colorView = colorView;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, colorView.w);
        canvas.drawCircle(centerX, centerY, radius, colorView.x);
    }

    @Override
    public final void updateCenter() {
        ColorView v = colorView;
        int offsetForStatusBar = DisplayUtils.getStatusBarHeight(v.getContext());
        float x = v.getWidth() / 2f;
        centerX = x;
        float y = v.getHeight() / 2f;
        centerY = y;
        // The status bar height is subtracted from the smaller side before halving: a 200x300 view
        // with a 48px status bar gives radius (200 - 48) / 2 = 76.
        radius = ((float) Math.min(v.getWidth(), v.getHeight()) - offsetForStatusBar) / 2f;
    }
}
