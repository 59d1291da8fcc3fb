/*
 * Builds a TimeRangePresenter from four injected providers. The first two are passed to its
 * constructor. The third goes to BasePresenter_MembersInjector.injectNavigator, and the fourth is
 * written straight into the presenter's router field.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient;

import app.delivery3.TimeRangeRepository;
import app.presentation.delivery.DeliveryStringsHolder;
import reporting.UnknownErrorSender;
import app.di.factories.SwitchingFactory;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import tasks.factory.RepositoryUseCaseFactory;
import tasks.factory.TasksModule;

public final class RequestToClientPresenterFactory implements dagger.internal.Factory {
    /**
     * The field names do not follow their types, so go by the Provider type: this field supplies
     * the TimeRangeRepository, dataProvider the DeliveryStringsHolder, and mvpProvider the
     * UnknownErrorSender.
     */
    public final javax.inject.Provider<TimeRangeRepository> interactorProvider;
    public final javax.inject.Provider<DeliveryStringsHolder> dataProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpProvider;
    public final javax.inject.Provider<Router> routerProvider;

    /**
     * The arguments are kept as Provider references and nothing is resolved here, so no dependency
     * is fetched until get() runs.
     */
    public RequestToClientPresenterFactory(RepositoryUseCaseFactory provider, SwitchingFactory provider2, TasksModule.UnknownErrorSenderProvider provider3, TasksModule.RouterProvider provider4) {
        this.interactorProvider = provider;
        this.dataProvider = provider2;
        this.mvpProvider = provider3;
        this.routerProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each call resolves every provider again and makes a fresh presenter, so whether two
        // presenters share a repository depends only on what that provider returns.
        TimeRangePresenter timeRangePresenter = new TimeRangePresenter(this.interactorProvider.get(), this.dataProvider.get());
        BasePresenter_MembersInjector.injectNavigator(timeRangePresenter, this.mvpProvider.get());
        timeRangePresenter.router = this.routerProvider.get();
        return timeRangePresenter;
    }
}
