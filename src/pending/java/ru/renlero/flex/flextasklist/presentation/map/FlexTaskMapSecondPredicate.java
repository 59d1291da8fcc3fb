package ru.renlero.flex.flextasklist.presentation.map;

import kotlin.jvm.functions.Function1;

import od.q_2;

/**
 * A value passes only when testTaskPredicate returns true for it with the stored function.
 */
public final class FlexTaskMapSecondPredicate implements q_2 {
    public final Function1 function;

    public FlexTaskMapSecondPredicate(final Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        return FlexTaskMapPresenter.testTaskPredicate(o, this.function);
    }
}
