/*
 * Dagger members injector that sets a BasePresenter's unknownErrorSender field from a provider.
 * injectMembers asks the provider on each call and writes the value through the static
 * injectNavigator helper. injectErrorSender writes the same field, so a factory that builds the
 * presenter itself can call either helper.
 */
package ru.renlero.flex.base.presentation.mvp;

import reporting.UnknownErrorSender;

public final class BasePresenter_MembersInjector<V extends BaseContractView> implements dagger.MembersInjector<BasePresenter<V>> {
    private final javax.inject.Provider<UnknownErrorSender> unknownErrorSenderProvider;

    public BasePresenter_MembersInjector(javax.inject.Provider<UnknownErrorSender> unknownErrorSenderProvider) {
        this.unknownErrorSenderProvider = unknownErrorSenderProvider;
    }

    @Override
    public void injectMembers(BasePresenter<V> instance) {
        injectNavigator(instance, unknownErrorSenderProvider.get());
    }

    public static <V extends BaseContractView> void injectNavigator(BasePresenter<V> instance, UnknownErrorSender navigator) {
        instance.unknownErrorSender = navigator;
    }

    public static <V extends BaseContractView> void injectErrorSender(BasePresenter<V> instance, UnknownErrorSender errorSender) {
        instance.unknownErrorSender = errorSender;
    }
}
