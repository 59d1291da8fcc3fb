/*
 * Callback contract for drawing over one child view of a RecyclerView onto a canvas; all four
 * arguments are non-null.
 */
package decoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface CanvasDecorator {
    void drawOverlay(
        @NotNull Canvas c,
        @NotNull View view,
        @NotNull RecyclerView parent,
        @NotNull RecyclerView.State state
    );
}
