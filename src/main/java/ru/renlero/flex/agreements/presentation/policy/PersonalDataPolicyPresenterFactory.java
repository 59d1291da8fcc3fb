/*
 * Dagger factory that builds a new PersonalDataPolicyPresenter on every get(). It stores
 * interactor, error-sender and router providers. get() constructs the presenter from an
 * AgreementsInteractor, passes the error sender to BasePresenter_MembersInjector.injectNavigator,
 * and assigns the router field before returning it.
 */
package ru.renlero.flex.agreements.presentation.policy;

import app.agreement.AgreementsInteractor;

import app.agreements.di.RouterProvider;
import app.agreements.di.ServiceProvider;
import app.agreements.di.UnknownErrorSenderProvider;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class PersonalDataPolicyPresenterFactory implements Factory {
    public final Provider<AgreementsInteractor> interactorProvider;
    public final Provider<Router> routerProvider;
    public final Provider<UnknownErrorSender> viewProvider;

    public PersonalDataPolicyPresenterFactory(ServiceProvider interactorProvider, UnknownErrorSenderProvider viewProvider, RouterProvider routerProvider) {
        // The raw casts leave the element types unchecked; a provider yielding the wrong type
        // throws ClassCastException only inside get().
        this.interactorProvider = (Provider) interactorProvider;
        this.viewProvider = (Provider) viewProvider;
        this.routerProvider = (Provider) routerProvider;
    }

    @Override
    public final Object get() {
        // Each get() calls the providers once each, in the order interactor, error sender, router.
        AgreementsInteractor agreementsInteractor = this.interactorProvider.get();
        BasePresenter personalDataPolicyPresenter = new PersonalDataPolicyPresenter(agreementsInteractor);
        BasePresenter_MembersInjector.injectNavigator(personalDataPolicyPresenter, this.viewProvider.get());
        personalDataPolicyPresenter.router = this.routerProvider.get();
        return personalDataPolicyPresenter;
    }
}
