/*
 * Adapts a Kotlin Function3 to RxJava's Function3. Each apply call hands the three inputs and the
 * stored Kotlin function to TaskListPresenter.combine and returns its result unchanged.
 */
package ru.renlero.flex.flextasklist.presentation;

import kotlin.jvm.functions.Function3;

public final class TaskListTriFunction implements io.reactivex.functions.Function3 {
    public final Function3 function;

    public TaskListTriFunction(final Function3 function) {
        this.function = function;
    }

    @Override
    public final Object apply(final Object o, final Object o2, final Object o3) {
        return TaskListPresenter.combine(this.function, o, o2, o3);
    }
}
