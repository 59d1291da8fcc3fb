/*
 * Builds a TaxChangePhonePresenter from a BindApi, then sets its inherited error sender through
 * BasePresenter_MembersInjector.injectNavigator and assigns its router. The class implements the
 * raw Factory type, so get is declared to return Object and callers have to cast the result. Every
 * call reads all three providers again.
 */
package ru.renlero.flex.selfemployed.presentation.tax.changephone;

import bind.BindApi;
import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class TaxChangePhonePresenterFactory implements Factory {
    /**
     * Yields the BindApi handed to the presenter's constructor.
     */
    public final Provider<BindApi> interactorProvider;
    public final Provider<UnknownErrorSender> presenterDependenciesProvider;
    public final Provider<Router> routerProvider;

    public TaxChangePhonePresenterFactory(
            Provider<BindApi> interactorProvider,
            Provider<UnknownErrorSender> unknownErrorSenderProvider,
            Provider<Router> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        BindApi interactor = interactorProvider.get();
        BasePresenter presenter = new TaxChangePhonePresenter(interactor);
        // Runs after the constructor, so neither the error sender nor the router is set while the
        // presenter is being constructed.
        BasePresenter_MembersInjector.injectNavigator(presenter, presenterDependenciesProvider.get());
        presenter.router = routerProvider.get();

        return presenter;
    }
}
