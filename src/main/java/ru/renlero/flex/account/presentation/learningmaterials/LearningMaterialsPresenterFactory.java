/*
 * Dagger factory that builds a new LearningMaterialsPresenter on each get() call. It keeps an
 * error-sender provider and a router provider from AccountComponent. get() creates the presenter
 * with no constructor arguments, passes the error sender through
 * BasePresenter_MembersInjector.injectNavigator, then sets the router field.
 */
package ru.renlero.flex.account.presentation.learningmaterials;

import ru.renlero.flex.account.injection.AccountComponent;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class LearningMaterialsPresenterFactory implements Factory {
    public final Provider<UnknownErrorSender> errorSenderProvider;
    public final Provider<Router> routerProvider;

    public LearningMaterialsPresenterFactory(AccountComponent.UnknownErrorSenderProvider errorSenderProvider, AccountComponent.RouterProvider routerProvider) {
        this.errorSenderProvider = errorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two get() calls return two distinct presenters.
        BasePresenter learningMaterialsPresenter = new LearningMaterialsPresenter();
        BasePresenter_MembersInjector.injectNavigator(learningMaterialsPresenter, this.errorSenderProvider.get());
        // Both dependencies are set before the presenter is returned, so callers receive it fully
        // wired.
        learningMaterialsPresenter.router = this.routerProvider.get();
        return learningMaterialsPresenter;
    }
}
