/*
 * Stores a CarSelectionListPresenter.CarStateCombiner as a Kotlin Function3. Each RxJava apply
 * call passes that stored function and the three incoming values unchanged to
 * CarSelectionListPresenter.combineStates and returns its result.
 */
package ru.renlero.flex.vehicle.presentation.selectionList.fragment;

import kotlin.jvm.functions.Function3;

// Bridges the presenter's Kotlin combining function to the three-argument callback.
public final class CarSelectionListPresenterFunction implements io.reactivex.functions.Function3 {
    public final Function3 function;

    public CarSelectionListPresenterFunction(CarSelectionListPresenter.CarStateCombiner carStateCombiner) {
        this.function = carStateCombiner;
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        return CarSelectionListPresenter.combineStates(this.function, first, second, third);
    }
}
