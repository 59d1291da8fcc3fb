package atom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.gradient.DrawableBackground;
import ru.renlero.flex.R;

/**
 * Base of the atom controls (buttons): a frame whose background is a solid colour or a gradient.
 */
public abstract class BaseAtomView extends FrameLayout {
    private final GradientDrawable backgroundDrawable = new GradientDrawable();
    private DrawableBackground currentBackgroundColor;

    public BaseAtomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackground(backgroundDrawable);
    }

    /** The colour a control shows when its style gives no background: the screen's primary background. */
    public int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.bg_primary);
    }

    public DrawableBackground getCurrentBackgroundColor() {
        return currentBackgroundColor;
    }

    public void setCurrentBackgroundColor(DrawableBackground background) {
        currentBackgroundColor = background;
        background.applyTo(backgroundDrawable);
        if (background instanceof DrawableBackground.GradientBackground) {
            backgroundDrawable.setOrientation(((DrawableBackground.GradientBackground) background).getOrientation());
        }
        invalidate();
    }
}
