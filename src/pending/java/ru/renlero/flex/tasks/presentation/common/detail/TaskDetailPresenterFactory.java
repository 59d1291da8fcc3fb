package ru.renlero.flex.tasks.presentation.common.detail;

import app.delivery3.TaskStateInteractor;
import errors.UnknownErrorSender;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.scheduling.SchedulersComponent;

/**
 * Every get() creates a new TaskDetailPresenter, pulling each provider once. Nothing is cached
 * here.
 */
public final class TaskDetailPresenterFactory implements hd.c_2 {
    public final me.a_2<UnknownErrorSender> mvpProvider;
    public final me.a_2<Router> routerProvider;
    public final me.a_2<ResourceStrings> taskResourcesProvider;
    public final me.a_2<TaskStateInteractor> taskStateInteractorProvider;
    public final me.a_2<SchedulersComponent> taskSchedulerProvider;

    /**
     * Constructor parameters come in a different order from the field declarations, so arguments
     * must follow this signature.
     */
    public TaskDetailPresenterFactory(me.a_2<TaskStateInteractor> provider, me.a_2<SchedulersComponent> provider2, me.a_2<ResourceStrings> provider3, me.a_2<UnknownErrorSender> provider4, me.a_2<Router> provider5) {
        this.taskStateInteractorProvider = provider;
        this.taskSchedulerProvider = provider2;
        this.taskResourcesProvider = provider3;
        this.mvpProvider = provider4;
        this.routerProvider = provider5;
    }

    @Override
    public final Object get() {
        // The interactor, schedulers and resources go through the constructor. The navigator and
        // router are still unset while it runs.
        TaskDetailPresenter taskDetailPresenter = new TaskDetailPresenter(this.taskStateInteractorProvider.get(), this.taskSchedulerProvider.get(), this.taskResourcesProvider.get());
        BasePresenter_MembersInjector.injectNavigator(taskDetailPresenter, this.mvpProvider.get());
        taskDetailPresenter.router = this.routerProvider.get();
        return taskDetailPresenter;
    }
}
