/*
 * An RxJava Predicate that judges each item by passing it and the stored Function1 to
 * FlexTaskMapPresenter.testWhatsNewPredicate, then returns that boolean unchanged.
 */
package ru.renlero.flex.flextasklist.presentation.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class FlexTaskMapThirdPredicate implements Predicate {
    public final Function1 function;

    public FlexTaskMapThirdPredicate(final Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        return FlexTaskMapPresenter.testWhatsNewPredicate(o, this.function);
    }
}
