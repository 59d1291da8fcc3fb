/*
 * Adapts a TaskMapPresenter.LocationResultFilter, stored as a Kotlin Function1, into an RxJava
 * Predicate. test hands each value and that function to TaskMapPresenter.testPredicate.
 */
package ru.renlero.flex.commonfeature.presentation.map;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class TaskMapFilter implements Predicate {

    public final Function1 predicate;

    public TaskMapFilter(TaskMapPresenter.LocationResultFilter predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object value) {
        return TaskMapPresenter.testPredicate(value, predicate);
    }
}
