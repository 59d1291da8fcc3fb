/*
 * Applies a solid color filter to a drawable in SRC mode, using BlendModeColorFilter on newer
 * Android releases and the PorterDuff overload on older ones.
 */
package app.rx2;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import org.jetbrains.annotations.Nullable;

public final class DrawableUtils {

    public static final void tint(@Nullable Drawable drawable, int color) {
        Drawable mutate;
        // Returns quietly for a null drawable; mutate() keeps the filter off other drawables that
        // share the same constant state.
        if (drawable == null || (mutate = drawable.mutate()) == null) {
            return;
        }
        // Above P means API 29 or later, which BlendModeColorFilter requires.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mutate.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC));
        } else {
            mutate.setColorFilter(color, PorterDuff.Mode.SRC);
        }
    }
}
