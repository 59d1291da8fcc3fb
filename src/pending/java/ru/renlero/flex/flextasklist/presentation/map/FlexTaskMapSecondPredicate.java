/*
 * An RxJava Predicate that judges each item by passing it and the stored Function1 to
 * FlexTaskMapPresenter.testTaskPredicate, then returns that boolean unchanged.
 */
package ru.renlero.flex.flextasklist.presentation.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class FlexTaskMapSecondPredicate implements Predicate {
    public final Function1 function;

    public FlexTaskMapSecondPredicate(final Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        return FlexTaskMapPresenter.testTaskPredicate(o, this.function);
    }
}
