/*
 * Wires one detail presenter for a dependency graph: the three providers are stored at
 * construction, and each get() draws one value from every provider and hands all three to the new
 * presenter.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.detail;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import reporting.UnknownErrorSender;

/**
 * Builds a fresh JalratroClientReturnDetailPresenter on every get(). The constructor takes the
 * interactor, and the navigator and router are set afterwards on the built object.
 */
public final class JalratroClientReturnDetailPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<TaskStateInteractor> sessionProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpDepsProvider;
    public final javax.inject.Provider<Router> routerProvider;

    public JalratroClientReturnDetailPresenterFactory(javax.inject.Provider<TaskStateInteractor> provider, javax.inject.Provider<UnknownErrorSender> provider2, javax.inject.Provider<Router> provider3) {
        this.sessionProvider = provider;
        this.mvpDepsProvider = provider2;
        this.routerProvider = provider3;
    }

    @Override
    public final Object get() {
        BasePresenter basePresenter = new JalratroClientReturnDetailPresenter(this.sessionProvider.get());
        // Because this runs after the constructor returns, code inside the presenter's constructor
        // cannot yet use the value passed here or the router set below.
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        // The router is written straight into the field declared on BasePresenter, not through an
        // injector method.
        basePresenter.router = this.routerProvider.get();
        return basePresenter;
    }
}
