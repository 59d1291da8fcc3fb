package app.ui.shape;

import org.jetbrains.annotations.NotNull;

/** Text of a sized control: its size step and the paddings before and after it. */
public final class TextStyle {
    @NotNull
    public final ItemSize size;
    @NotNull
    public final PaddingSize startPadding;
    @NotNull
    public final PaddingSize endPadding;

    public TextStyle(@NotNull ItemSize size, @NotNull PaddingSize startPadding, @NotNull PaddingSize endPadding) {
        this.size = size;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }
}
