/*
 * Builds a new AccountInteractor on each get() from whatever the stored repository provider
 * returns. The AccountRepositoryFactory passed in is kept as that provider.
 */
package app.navigation.home;

import app.courier2.CourierShiftRepository;

import account.factory.AccountRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenProvider implements Factory {

    public final Provider<CourierShiftRepository> presenterProvider;

    public ScreenProvider(AccountRepositoryFactory provider) {
        this.presenterProvider = provider;
    }

    @Override
    public final Object get() {
        return new AccountInteractor(this.presenterProvider.get());
    }
}
