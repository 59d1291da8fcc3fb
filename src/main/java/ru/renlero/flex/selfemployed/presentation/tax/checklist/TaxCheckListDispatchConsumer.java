/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that also carries an int mode; accept
 * hands each item to the handler and drops the handler's return value.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor;

public final class TaxCheckListDispatchConsumer implements Consumer {
	public final Function1 handler;
	public final int mode;
	
	public TaxCheckListDispatchConsumer(int mode, Function1 handler) {
		this.mode = mode;
		this.handler = handler;
	}
	
	@Override
	public final void accept(Object obj) {
		// Mode 0 goes to the presenter, every other mode to the power-mode interactor
		switch (this.mode) {
			// Case 0 and the default case make the same call, so the mode value does not change
			// what happens.
			case 0:
				this.handler.invoke(obj);
				return;
			default:
				this.handler.invoke(obj);
				return;
		}
	}
}
