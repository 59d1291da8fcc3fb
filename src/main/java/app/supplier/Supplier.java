/*
 * Single-method source of a value that may be null.
 */
package app.supplier;

import org.jetbrains.annotations.Nullable;

public interface Supplier {
    @Nullable
    Object provide();
}
