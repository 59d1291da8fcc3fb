/*
 * Adapts a Kotlin Function1 to java.util.function.Function: apply passes each input and the stored
 * function to a static PushTokensCompositeUpdater helper and returns its result.
 */
package ru.renlero.push.sdk.pushtokenupdater;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class ApplyFunctionAdapter implements Function {
    public final Function1 transform;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return PushTokensCompositeUpdater.invokeResultCallback(obj, transform);
    }

    public ApplyFunctionAdapter(Function1 function1) {
        this.transform = function1;
    }
}
