package ru.renlero.flex.selfemployed.presentation.tax.changephone;

import bind.BindApi;
import errors.UnknownErrorSender;
import hd.c_2;
import me.a_2;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

/**
 * Each get call builds a new TaxChangePhonePresenter, with the BindApi as its only constructor
 * argument.
 */
public final class TaxChangePhonePresenterFactory implements c_2 {
    public final a_2<BindApi> interactorProvider;
    public final a_2<UnknownErrorSender> presenterDependenciesProvider;
    public final a_2<Router> routerProvider;

    public TaxChangePhonePresenterFactory(
            a_2<BindApi> interactorProvider,
            a_2<UnknownErrorSender> unknownErrorSenderProvider,
            a_2<Router> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        BindApi interactor = interactorProvider.get();
        BasePresenter presenter = new TaxChangePhonePresenter(interactor);
        // The error sender and router are attached only after the constructor returns. The
        // presenter must not depend on them during construction.
        BasePresenter_MembersInjector.injectNavigator(presenter, presenterDependenciesProvider.get());
        presenter.router = routerProvider.get();

        return presenter;
    }
}
