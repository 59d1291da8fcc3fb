/*
 * Builds a TaxCheckDetailsPresenter from a BindApi, then completes it with the UnknownErrorSender,
 * through BasePresenter_MembersInjector.injectNavigator, and the router, by direct field
 * assignment. The raw Factory type makes get return Object, so callers must cast. No instance is
 * cached between calls.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails;

import bind.BindApi;
import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class TaxCheckDetailsPresenterFactory implements Factory {
    /**
     * Yields the BindApi passed to the presenter's constructor on each get.
     */
    public final Provider<BindApi> interactorProvider;
    public final Provider<UnknownErrorSender> presenterDependenciesProvider;
    public final Provider<Router> routerProvider;

    public TaxCheckDetailsPresenterFactory(
            Provider<BindApi> interactorProvider,
            Provider<UnknownErrorSender> unknownErrorSenderProvider,
            Provider<Router> routerProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        BindApi interactor = interactorProvider.get();
        // Held as BasePresenter so the inherited router field can be assigned below without a
        // cast.
        BasePresenter taxCheckDetailsPresenter = new TaxCheckDetailsPresenter(interactor);
        BasePresenter_MembersInjector.injectNavigator(
                taxCheckDetailsPresenter, presenterDependenciesProvider.get()
        );
        // Set after construction, so the constructor cannot read the router.
        taxCheckDetailsPresenter.router = routerProvider.get();

        return taxCheckDetailsPresenter;
    }
}
