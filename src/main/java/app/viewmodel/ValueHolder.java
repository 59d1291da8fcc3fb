/*
 * Wraps a fixed, possibly null value together with a mutable loaded flag that starts out false.
 */
package app.viewmodel;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder<T> {
    @Nullable
    public final T value;
    public boolean loaded;

    public ValueHolder(@Nullable T value) {
        this.value = value;
    }
}
