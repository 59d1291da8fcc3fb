/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer; each accept call forwards its
 * item to handler unchanged and drops the return value.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TaxCheckListStateConsumer implements Consumer {
	public final Function1 handler;
	
	public TaxCheckListStateConsumer(Function1 handler) {
		this.handler = handler;
	}
	
	@Override
	public final void accept(Object obj) {
		this.handler.invoke(obj);
	}
}
