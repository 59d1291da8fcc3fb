package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Callback contract for a RecyclerView child's offsets; it returns nothing, so results go into the
 * passed outRect.
 */
public interface OffsetsProvider {
    void applyOffsets(
        @NotNull Rect outRect,
        @NotNull View view,
        @NotNull RecyclerView parent,
        @NotNull RecyclerView.State state
    );
}
