/*
 * Wraps itemHandler as an RxJava Consumer; each accepted item goes straight to the handler, whose
 * return value is discarded.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SydaTixListItemConsumer implements Consumer {
	public final Function1 handler;
	
	public SydaTixListItemConsumer(Function1 itemHandler) {
		this.handler = itemHandler;
	}
	
	@Override
	public final void accept(Object obj) {
		this.handler.invoke(obj);
	}
}
