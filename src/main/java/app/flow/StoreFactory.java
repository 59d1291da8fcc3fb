/*
 * Builds a MutableStateFlow whose first value is a ValueHolder wrapping null, and returns it under
 * an unchecked cast to the caller's type T.
 */
package app.flow;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel.ValueHolder;

public final class StoreFactory {
    @NotNull
    @SuppressWarnings("unchecked")
    public static final <T> MutableStateFlow<T> createStore() {
        return (MutableStateFlow<T>) StateFlowKt.MutableStateFlow(new ValueHolder<>(null));
    }
}
