/*
 * Helpers for testing a MotionEvent's input source bits and converting dp to pixels.
 */
package app.rx2;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MotionEvent;

public final class ViewUtils {
    public static boolean hasSource(MotionEvent event, int i) {
        // True only when every bit of i is set in the event's source.
        return (event.getSource() & i) == i;
    }

    public static final float dpToPx(int i) {
        // Uses the system display metrics, not those of a particular Context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, Resources.getSystem().getDisplayMetrics());
    }
}
