package disclosure2;

import c3.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value holder compared only by size.
 */
public final class ImageAddon {

    public final float size;

    public ImageAddon(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageAddon)) {
            return false;
        }

        ImageAddon imageAddon = (ImageAddon) other;
        // Equal sizes under f_2.a must also give equal Float.hashCode results, or hash-based
        // collections break.
        if (!f_2.a(size, imageAddon.size)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    @NotNull
    public String toString() {
        return "ImageAddon(size=" + f_2.b(size) + ")";
    }
}
