/*
 * Wraps errorHandler as an RxJava Consumer; accept forwards each value to it unchanged, discards
 * the result and lets any thrown exception propagate.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SydaTixListErrorConsumer implements Consumer {
	public final Function1 handler;
	
	public SydaTixListErrorConsumer(Function1 errorHandler) {
		this.handler = errorHandler;
	}
	
	@Override
	public final void accept(Object obj) {
		this.handler.invoke(obj);
	}
}
