/*
 * Its constructor creates an android Rect and discards it; no state is kept.
 */
package app.graphics;

import android.graphics.Rect;

public final class RectProbe {

    public RectProbe() {
        new Rect();
    }
}
