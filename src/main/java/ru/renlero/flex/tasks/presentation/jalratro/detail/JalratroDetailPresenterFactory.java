package ru.renlero.flex.tasks.presentation.jalratro.detail;

import app.delivery3.TaskStateInteractor;
import reporting.UnknownErrorSender;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

/**
 * Every get() creates a new JalratroDetailPresenter. The ResourceStrings provider is stored in
 * jalratroProvider.
 */
public final class JalratroDetailPresenterFactory implements dagger.internal.Factory {
    /**
     * mvpProvider supplies the UnknownErrorSender that is passed to injectNavigator, and
     * taskProvider supplies the TaskStateInteractor.
     */
    public final javax.inject.Provider<UnknownErrorSender> mvpProvider;
    public final javax.inject.Provider<ResourceStrings> jalratroProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<TaskStateInteractor> taskProvider;

    /**
     * The strings come first and the interactor second here, the reverse of
     * TaskDetailPresenterFactory, so keep the component's argument order in step.
     */
    public JalratroDetailPresenterFactory(javax.inject.Provider<ResourceStrings> provider, javax.inject.Provider<TaskStateInteractor> provider2, javax.inject.Provider<UnknownErrorSender> provider3, javax.inject.Provider<Router> provider4) {
        this.jalratroProvider = provider;
        this.taskProvider = provider2;
        this.mvpProvider = provider3;
        this.routerProvider = provider4;
    }

    @Override
    public final Object get() {
        // The presenter's constructor takes only the strings and the interactor. It needs no
        // schedulers component, unlike TaskDetailPresenter.
        JalratroDetailPresenter jalratroDetailPresenter = new JalratroDetailPresenter(this.jalratroProvider.get(), this.taskProvider.get());
        // The navigator and router are set after construction, so the presenter's constructor
        // cannot rely on either.
        BasePresenter_MembersInjector.injectNavigator(jalratroDetailPresenter, this.mvpProvider.get());
        jalratroDetailPresenter.router = this.routerProvider.get();
        return jalratroDetailPresenter;
    }
}
