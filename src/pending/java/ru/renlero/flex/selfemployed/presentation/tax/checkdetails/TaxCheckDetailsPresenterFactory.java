package ru.renlero.flex.selfemployed.presentation.tax.checkdetails;

import bind.BindApi;
import errors.UnknownErrorSender;
import hd.c_2;
import me.a_2;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

/**
 * Each get call builds a new TaxCheckDetailsPresenter. Only the BindApi goes through the
 * constructor.
 */
public final class TaxCheckDetailsPresenterFactory implements c_2 {
    public final a_2<BindApi> interactorProvider;
    public final a_2<UnknownErrorSender> presenterDependenciesProvider;
    public final a_2<Router> routerProvider;

    public TaxCheckDetailsPresenterFactory(
            a_2<BindApi> interactorProvider,
            a_2<UnknownErrorSender> unknownErrorSenderProvider,
            a_2<Router> routerProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        BindApi interactor = interactorProvider.get();
        BasePresenter taxCheckDetailsPresenter = new TaxCheckDetailsPresenter(interactor);
        // The error sender is passed in first and the router is set next. Both happen after
        // construction, so the constructor cannot use either.
        BasePresenter_MembersInjector.injectNavigator(
                taxCheckDetailsPresenter, presenterDependenciesProvider.get()
        );
        taxCheckDetailsPresenter.router = routerProvider.get();

        return taxCheckDetailsPresenter;
    }
}
