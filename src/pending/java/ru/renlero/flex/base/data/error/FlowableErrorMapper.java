/*
 * Wraps a Kotlin Function1 as an RxJava Function, using raw types, for use in Flowable operator
 * chains.
 */
package ru.renlero.flex.base.data.error;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class FlowableErrorMapper implements Function {

    public final Function1 errorMapper;

    public FlowableErrorMapper(Function1 errorMapper) {
        this.errorMapper = errorMapper;
    }

    @Override
    public final Object apply(Object obj) {
        // Returns whatever mapFlowableError produces for this input and the stored errorMapper.
        return RxJava2CallErrorsAdapterFactory.RxCallAdapterWrapper.mapFlowableError(obj, this.errorMapper);
    }
}
