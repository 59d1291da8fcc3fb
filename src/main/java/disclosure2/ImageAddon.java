/*
 * Immutable value holding one float size, with equality, hashing and text based on that size
 * alone.
 */
package disclosure2;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
        // Equal sizes under Float.compare must also give equal Float.hashCode results, or hash-based
        // collections break.
        if (Float.compare(size, imageAddon.size) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode follows the bit pattern just as Float.compare does, so two NaN sizes hash
        // and compare equal, while 0.0f and -0.0f differ in both.
        return Float.hashCode(size);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the float and then a .dp suffix, so size 4f gives ImageAddon(size=4.0.dp).
        return "ImageAddon(size=" + size + ".dp)";
    }
}
