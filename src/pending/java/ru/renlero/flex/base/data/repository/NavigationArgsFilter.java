/*
 * As a fragment result listener, the stored Function is treated as a Function0 and passed with the
 * request key and result Bundle to FragmentKt.invokeFragmentEventHandler. As a predicate, it is
 * treated as a Function1 and passed with the tested item to
 * ActivityStateMachineRepositoryImpl.applyIncorrectTimeDialogFilter, and that method's boolean
 * becomes the predicate's answer.
 */
package ru.renlero.flex.base.data.repository;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

import ru.renlero.flex.navigation.core.extension.FragmentKt;

/* Wraps one function as both a filter predicate and a fragment result callback. */
public final class NavigationArgsFilter implements Predicate, FragmentResultListener {
    public final Function $this_toFragmentResultHandler;

    public NavigationArgsFilter(Function this_toFragmentResultHandler) {
        this.$this_toFragmentResultHandler = this_toFragmentResultHandler;
    }

    /**
     * The cast is checked at call time, so the stored function must implement Function0 for this
     * path to run.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        FragmentKt.invokeFragmentEventHandler((Function0) this.$this_toFragmentResultHandler, requestKey, result);
    }

    /**
     * The cast to Function1 is checked at call time as well.
     */
    @Override
    public final boolean test(Object obj) {
        return ActivityStateMachineRepositoryImpl.applyIncorrectTimeDialogFilter(obj, (Function1) this.$this_toFragmentResultHandler);
    }
}
