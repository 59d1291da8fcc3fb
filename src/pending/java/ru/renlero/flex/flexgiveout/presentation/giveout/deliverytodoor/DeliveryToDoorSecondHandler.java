/*
 * Adapts an RxJava Consumer to the presenter's static applyErrorConsumer: accept() passes each
 * received value along with the stored ErrorHandler, kept as a Kotlin Function1.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class DeliveryToDoorSecondHandler implements Consumer {
    public final Function1 handler;

    public DeliveryToDoorSecondHandler(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        DeliveryToDoorGiveoutPresenter.applyErrorConsumer(value, this.handler);
    }
}
