/*
 * Dagger factory that builds a new OfferPresenter on each get(). The constructor takes interactor,
 * error-sender and router providers, and sets the OfferHolder provider itself from
 * OfferPresenterProvider.InstanceHolder.INSTANCE. get() pulls an AgreementsInteractor and an
 * OfferHolder and constructs the presenter with them. It then injects the error sender through
 * BasePresenter_MembersInjector and sets the router.
 */
package ru.renlero.flex.agreements.presentation.offer;

import app.agreement.AgreementsInteractor;

import app.agreements.di.OfferPresenterProvider;
import app.agreements.di.RouterProvider;
import app.agreements.di.ServiceProvider;
import app.agreements.di.UnknownErrorSenderProvider;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class OfferPresenterFactory implements Factory {
    public final Provider<AgreementsInteractor> interactorProvider;
    public final Provider<OfferHolder> resourceProvider;
    public final Provider<Router> routerProvider;
    public final Provider<UnknownErrorSender> viewProvider;

    public OfferPresenterFactory(ServiceProvider interactorProvider, UnknownErrorSenderProvider viewProvider, RouterProvider routerProvider) {
        // The OfferHolder source is not a parameter; every factory instance uses this one shared
        // provider.
        OfferPresenterProvider offerPresenterProvider = OfferPresenterProvider.InstanceHolder.INSTANCE;
        // The raw casts make these assignments unchecked, so a provider of the wrong element type
        // fails with ClassCastException only when get() uses its value.
        this.interactorProvider = (Provider) interactorProvider;
        this.resourceProvider = (Provider) offerPresenterProvider;
        this.viewProvider = (Provider) viewProvider;
        this.routerProvider = (Provider) routerProvider;
    }

    @Override
    public final Object get() {
        AgreementsInteractor agreementsInteractor = this.interactorProvider.get();
        // The holder comes from the fixed provider, so the presenter's OfferHolder depends on what
        // that INSTANCE returns.
        OfferHolder offerHolder = this.resourceProvider.get();
        BasePresenter offerPresenter = new OfferPresenter(agreementsInteractor, offerHolder);
        BasePresenter_MembersInjector.injectNavigator(offerPresenter, this.viewProvider.get());
        offerPresenter.router = this.routerProvider.get();
        return offerPresenter;
    }
}
