/*
 * Turns a stored Kotlin Function1 into an RxJava Function by forwarding calls to a static helper.
 */
package ru.renlero.flex.base.data.error;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class MaybeErrorMapper implements Function {

    public final Function1 errorMapper;

    public MaybeErrorMapper(Function1 errorMapper) {
        this.errorMapper = errorMapper;
    }

    @Override
    public final Object apply(Object obj) {
        // The input is passed unchanged to mapMaybeError together with errorMapper.
        return RxJava2CallErrorsAdapterFactory.RxCallAdapterWrapper.mapMaybeError(obj, this.errorMapper);
    }
}
