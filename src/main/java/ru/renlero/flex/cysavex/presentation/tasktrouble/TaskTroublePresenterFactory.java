/*
 * Builds a TaskTroublePresenter from a CysaVexInteractor alone, then fills its base-class members:
 * the UnknownErrorSender through BasePresenter_MembersInjector.injectNavigator and the router by
 * direct field assignment. Each get calls all three providers again and keeps nothing between
 * calls.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble;

import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import javax.inject.Provider;
import cysavex.CysaVexInteractor;
import app.di4.CysaVexComponent;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

public final class TaskTroublePresenterFactory implements Factory<TaskTroublePresenter> {

    public final Provider<CysaVexInteractor> interactorProvider;
    public final Provider<Router> routerProvider;
    /**
     * Yields the UnknownErrorSender; get passes its value to injectNavigator, not to the
     * constructor.
     */
    public final Provider<UnknownErrorSender> presenterDependenciesProvider;

    public TaskTroublePresenterFactory(
            Provider interactorProvider,
            CysaVexComponent.UnknownErrorSenderProvider unknownErrorSenderProvider,
            CysaVexComponent.RouterProvider routerProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final TaskTroublePresenter get() {
        CysaVexInteractor interactor = interactorProvider.get();
        BasePresenter presenter = new TaskTroublePresenter(interactor);

        // Runs after construction, so these members are still unset while TaskTroublePresenter's
        // constructor runs.
        BasePresenter_MembersInjector.injectNavigator(presenter, presenterDependenciesProvider.get());
        presenter.router = routerProvider.get();

        return (TaskTroublePresenter) presenter;
    }
}
