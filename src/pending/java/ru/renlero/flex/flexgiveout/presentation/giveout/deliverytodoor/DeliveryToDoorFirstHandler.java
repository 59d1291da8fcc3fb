/*
 * Adapts an RxJava Consumer to the presenter's static applyNextConsumer: accept() passes each
 * received value along with the stored NextHandler, kept as a Kotlin Function1.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class DeliveryToDoorFirstHandler implements Consumer {
    public final Function1 handler;

    public DeliveryToDoorFirstHandler(NextHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        DeliveryToDoorGiveoutPresenter.applyNextConsumer(value, this.handler);
    }
}
