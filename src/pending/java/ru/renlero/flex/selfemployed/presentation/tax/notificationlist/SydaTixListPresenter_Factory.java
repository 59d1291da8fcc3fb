package ru.renlero.flex.selfemployed.presentation.tax.notificationlist;

import hd.c_2;

import errors.UnknownErrorSender;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.tax.RepositoryBundle;
import tax.RepositoryBundleProvider;

public final class SydaTixListPresenter_Factory implements c_2 {
    public final me.a_2<UnknownErrorSender> mvpComponent;
    public final me.a_2<RepositoryBundle> notificationUseCase;
    public final me.a_2<Router> router;

    public SydaTixListPresenter_Factory(RepositoryBundleProvider repositoryBundleProvider, me.a_2 unknownErrorSenderProvider, me.a_2 routerProvider) {
        this.notificationUseCase = repositoryBundleProvider;
        this.mvpComponent = unknownErrorSenderProvider;
        this.router = routerProvider;
    }

    @Override
    public final Object get() {
        // Builds a new presenter per call from the repository bundle alone.
        SydaTixListPresenter sydaTixListPresenter = new SydaTixListPresenter(this.notificationUseCase.get());
        // Error sender and router are applied only after construction, so the constructor cannot
        // depend on them.
        BasePresenter_MembersInjector.injectNavigator(sydaTixListPresenter, this.mvpComponent.get());
        sydaTixListPresenter.router = this.router.get();
        return sydaTixListPresenter;
    }
}
