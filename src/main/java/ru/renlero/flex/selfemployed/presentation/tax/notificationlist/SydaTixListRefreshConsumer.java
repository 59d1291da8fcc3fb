/*
 * Wraps refreshHandler as an RxJava Consumer; accept hands each value to it unchanged, ignores the
 * result and does not catch exceptions.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SydaTixListRefreshConsumer implements Consumer {
	public final Function1 handler;
	
	public SydaTixListRefreshConsumer(Function1 refreshHandler) {
		this.handler = refreshHandler;
	}
	
	@Override
	public final void accept(Object obj) {
		this.handler.invoke(obj);
	}
}
