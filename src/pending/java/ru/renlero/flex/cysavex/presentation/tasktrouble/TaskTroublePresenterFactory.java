package ru.renlero.flex.cysavex.presentation.tasktrouble;

import errors.UnknownErrorSender;
import hd.c_2;
import me.a_2;
import cysavex.CysaVexInteractor;
import app.di4.CysaVexComponent;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

/**
 * Each get call builds a new TaskTroublePresenter, with the interactor as its only constructor
 * argument.
 */
public final class TaskTroublePresenterFactory implements c_2 {

    public final a_2<CysaVexInteractor> interactorProvider;
    public final a_2<Router> routerProvider;
    public final a_2<UnknownErrorSender> presenterDependenciesProvider;

    public TaskTroublePresenterFactory(
            a_2 interactorProvider,
            CysaVexComponent.UnknownErrorSenderProvider unknownErrorSenderProvider,
            CysaVexComponent.RouterProvider routerProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        CysaVexInteractor interactor = interactorProvider.get();
        // The error sender and router are attached after construction. The presenter constructor
        // must not rely on either of them.
        BasePresenter presenter = new TaskTroublePresenter(interactor);

        BasePresenter_MembersInjector.injectNavigator(presenter, presenterDependenciesProvider.get());
        presenter.router = routerProvider.get();

        return presenter;
    }
}
