package ru.renlero.flex.flextasklist.presentation.map;

import kotlin.jvm.functions.Function1;

import od.q_2;

/**
 * A value passes only when testPolicyPredicate returns true for it with the stored function.
 */
public final class FlexTaskMapFourthPredicate implements q_2 {
    public final Function1 function;

    public FlexTaskMapFourthPredicate(final Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        return FlexTaskMapPresenter.testPolicyPredicate(o, this.function);
    }
}
