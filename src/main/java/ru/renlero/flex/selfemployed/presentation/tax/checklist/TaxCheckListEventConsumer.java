/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each item to the
 * handler and ignores what it returns.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TaxCheckListEventConsumer implements Consumer {
	public final Function1 handler;
	
	public TaxCheckListEventConsumer(Function1 handler) {
		this.handler = handler;
	}
	
	@Override
	public final void accept(Object obj) {
		this.handler.invoke(obj);
	}
}
