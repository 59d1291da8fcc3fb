package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Passes each accepted item and the handler fixed at construction to consumeRefresh.
 */
public final class SydaTixListRefreshConsumer implements Consumer {
	public final Function1 handler;
	
	public SydaTixListRefreshConsumer(RefreshHandler refreshHandler) {
		this.handler = refreshHandler;
	}
	
	@Override
	public final void accept(Object obj) {
		SydaTixListPresenter.consumeRefresh(obj, handler);
	}
}
