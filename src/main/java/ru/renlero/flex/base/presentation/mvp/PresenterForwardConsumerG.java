/*
 * RxJava Consumer that passes each emitted value with its stored Kotlin callback to
 * BasePresenter.passToCallback, adapting a Kotlin function to the Consumer interface.
 */
package ru.renlero.flex.base.presentation.mvp;

import kotlin.jvm.functions.Function1;

public final class PresenterForwardConsumerG implements io.reactivex.functions.Consumer {

	public final Function1 callback;

	public PresenterForwardConsumerG (Function1 callback) {
		this.callback = callback;
	}

	@Override
	public final void accept(Object t) {
		BasePresenter.passToCallback(t, callback);
	}
}
