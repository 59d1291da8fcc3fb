/*
 * Wraps a Kotlin one-argument function as an androidx lifecycle Observer. Every changed value is
 * handed, together with the function, to LiveRouteEventKt.invokeObserver.
 */
package ru.renlero.flex.navigation.core.extension;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveRouteEventObserver implements Observer {
    public final Function1 function;

    public LiveRouteEventObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveRouteEventKt.invokeObserver(obj, this.function);
    }
}
