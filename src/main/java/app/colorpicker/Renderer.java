/*
 * Contract for objects that paint onto a Canvas and recompute their centre point.
 */
package app.colorpicker;

import android.graphics.Canvas;

public interface Renderer {
    void draw(Canvas canvas);

    void updateCenter();
}
