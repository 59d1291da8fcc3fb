/*
 * Builds a CysaVexPresenter from an interactor and a schedulers component, then sets its two
 * base-class members before returning it. get asks the interactor and schedulers providers first,
 * because the presenter's constructor takes those two values. It then passes the
 * UnknownErrorSender to BasePresenter_MembersInjector.injectNavigator and assigns the router field
 * directly.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons;

import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import javax.inject.Provider;
import cysavex.CysaVexInteractor;
import app.di4.CysaVexComponent;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;

/**
 * Each get call builds a new CysaVexPresenter and pulls every dependency from its provider
 * again. Nothing is cached, so no two callers share an instance.
 */
public final class ElementReasonsPresenterFactory implements Factory<CysaVexPresenter> {
    /**
     * Holds the schedulers provider despite its name; the constructor fills it from the
     * schedulersProvider argument.
     */
    public final Provider<SchedulersComponent> reasonsProvider;
    public final Provider<CysaVexInteractor> interactorProvider;
    public final Provider<Router> routerProvider;
    /**
     * Yields the UnknownErrorSender that get hands to injectNavigator.
     */
    public final Provider<UnknownErrorSender> presenterDependenciesProvider;

    public ElementReasonsPresenterFactory(
            Provider interactorProvider,
            CysaVexComponent.SchedulersProvider schedulersProvider,
            CysaVexComponent.UnknownErrorSenderProvider unknownErrorSenderProvider,
            CysaVexComponent.RouterProvider routerProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.reasonsProvider = schedulersProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final CysaVexPresenter get() {
        CysaVexInteractor interactor = interactorProvider.get();
        SchedulersComponent schedulers = reasonsProvider.get();

        // Typed as BasePresenter so the inherited router field and injectNavigator can be reached;
        // the return statement casts it back.
        BasePresenter presenter = new CysaVexPresenter(interactor, schedulers);

        // These two members are set only after the constructor returns, so the presenter's
        // constructor cannot use them.
        BasePresenter_MembersInjector.injectNavigator(presenter, presenterDependenciesProvider.get());
        presenter.router = routerProvider.get();

        return (CysaVexPresenter) presenter;
    }
}
