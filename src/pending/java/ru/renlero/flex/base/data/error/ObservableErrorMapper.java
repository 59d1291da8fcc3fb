/*
 * Bridges a Kotlin Function1 to RxJava's Function interface. The raw types leave element types
 * unchecked.
 */
package ru.renlero.flex.base.data.error;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ObservableErrorMapper implements Function {

    public final Function1 errorMapper;

    public ObservableErrorMapper(Function1 errorMapper) {
        this.errorMapper = errorMapper;
    }

    @Override
    public final Object apply(Object obj) {
        // Forwards the input and the stored errorMapper to mapObservableError and returns its
        // result as is.
        return RxJava2CallErrorsAdapterFactory.RxCallAdapterWrapper.mapObservableError(obj, this.errorMapper);
    }
}
