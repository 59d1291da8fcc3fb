/*
 * Holds a mutable accepted flag, next to a shared static Lock object and a volatile static
 * instance slot that callers can use to coordinate.
 */
package ru.renlero.flex.agreements.presentation.offer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OfferHolder {
    public static final class Lock {
    }

    @NotNull
    public static final Lock lock = new Lock();
    @Nullable
    public static volatile OfferHolder instance;
    public boolean accepted;
}
