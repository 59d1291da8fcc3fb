package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import kotlin.jvm.functions.Function1;

import od.g_2;

/**
 * Passes each accepted item and the handler fixed at construction to consumeItem.
 */
public final class SydaTixListItemConsumer implements g_2 {
	public final Function1 handler;
	
	public SydaTixListItemConsumer(SydaTixListPresenter.ItemHandler itemHandler) {
		this.handler = itemHandler;
	}
	
	@Override
	public final void accept(Object obj) {
		SydaTixListPresenter.consumeItem(obj, handler);
	}
}
