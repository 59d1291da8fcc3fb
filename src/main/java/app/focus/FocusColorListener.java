/*
 * Sets a view's text color on each focus change, using focusedColor while it is focused and
 * unfocusedColor otherwise.
 */
package app.focus;

import android.view.View;
import android.widget.TextView;

/**
 * Listener that changes text color on focus change.
 */
public final class FocusColorListener implements View.OnFocusChangeListener {

    /**
     * These are color ints passed straight to setTextColor, not resource ids.
     */
    public final int focusedColor;
    public final int unfocusedColor;

    public FocusColorListener(int focusedColor, int unfocusedColor) {
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView textView = null;
        // A view that is not a TextView is ignored, so the listener never fails a cast.
        if (v instanceof TextView) {
            textView = (TextView) v;
        }
        if (textView != null) {
            textView.setTextColor(hasFocus ? focusedColor : unfocusedColor);
        }
    }
}
