/*
 * Fills the shared task-screen fields of a TaskInfoPresenter: navigation app chooser, task state
 * interactor, resource strings, schedulers component, clock and edit-state mapper. It can act as a
 * dagger MembersInjector, drawing one value from each stored provider in injectMembers.
 * Alternatively, its static setters can be called one at a time, as the task presenter factories
 * do after constructing a presenter. It never sets the router or navigator; the factories assign
 * those separately.
 */
package ru.renlero.flex.tasks.presentation.common;

import app.delivery3.TaskStateInteractor;
import app.di.interactor.EditTaskStateMapper;
import app.navigation3.NavigationAppChooserPresenter;
import app.factory.ResourceStrings;
import ru.renlero.flex.common.domain.model.FullInfoTask;
import app.scheduling.SchedulersComponent;
import time.ClockService;

/**
 * T must be a FullInfoTask and V a TaskView over that same T. The parameters only carry the
 * presenter's task and view types through to the setters.
 */
public final class TaskInfoMembersInjector<T extends FullInfoTask, V extends TaskView<T>> implements dagger.MembersInjector<TaskInfoPresenter<T, V>> {
    private final javax.inject.Provider<NavigationAppChooserPresenter> taskActionProvider;
    private final javax.inject.Provider<TaskStateInteractor> taskRepositoryProvider;
    private final javax.inject.Provider<ResourceStrings> taskResourcesProvider;
    private final javax.inject.Provider<SchedulersComponent> taskRouteProvider;
    private final javax.inject.Provider<ClockService> taskSourceProvider;
    private final javax.inject.Provider<EditTaskStateMapper> taskStoreProvider;

    /**
     * The providers are only stored here. None is resolved until injectMembers runs, and every run
     * calls get() on all six.
     */
    public TaskInfoMembersInjector(javax.inject.Provider<NavigationAppChooserPresenter> taskActionProvider,
            javax.inject.Provider<TaskStateInteractor> taskRepositoryProvider,
            javax.inject.Provider<ResourceStrings> taskResourcesProvider,
            javax.inject.Provider<SchedulersComponent> taskRouteProvider,
            javax.inject.Provider<ClockService> taskSourceProvider,
            javax.inject.Provider<EditTaskStateMapper> taskStoreProvider) {
        this.taskActionProvider = taskActionProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.taskResourcesProvider = taskResourcesProvider;
        this.taskRouteProvider = taskRouteProvider;
        this.taskSourceProvider = taskSourceProvider;
        this.taskStoreProvider = taskStoreProvider;
    }

    /** Sets every field through the static setters below. */
    @Override
    public void injectMembers(TaskInfoPresenter<T, V> instance) {
        // Each setter writes a different field, so this order only decides the order in which the
        // providers are called, not where values end up.
        injectTaskAction(instance, taskActionProvider.get());
        injectTaskRepository(instance, taskRepositoryProvider.get());
        injectTaskResources(instance, taskResourcesProvider.get());
        injectTaskRoute(instance, taskRouteProvider.get());
        injectTaskSource(instance, taskSourceProvider.get());
        injectTaskStore(instance, taskStoreProvider.get());
    }

    /**
     * Writes navigationAppResolver. Like every setter here it is a single assignment with no null
     * check, so passing null leaves the field null.
     */
    public static <T extends FullInfoTask, V extends TaskView<T>> void injectTaskAction(TaskInfoPresenter<T, V> taskInfoPresenter, NavigationAppChooserPresenter navigationAppChooserPresenter) {
        taskInfoPresenter.navigationAppResolver = navigationAppChooserPresenter;
    }

    /**
     * Writes tasksDetailInteractor, which the task factories feed from their taskDataProvider
     * field.
     */
    public static <T extends FullInfoTask, V extends TaskView<T>> void injectTaskRepository(TaskInfoPresenter<T, V> taskInfoPresenter, TaskStateInteractor taskStateInteractor) {
        taskInfoPresenter.tasksDetailInteractor = taskStateInteractor;
    }

    /**
     * Writes stringProvider; in the task factories the value comes from the field named
     * taskDetailProvider.
     */
    public static <T extends FullInfoTask, V extends TaskView<T>> void injectTaskResources(TaskInfoPresenter<T, V> taskInfoPresenter, ResourceStrings resourceStrings) {
        taskInfoPresenter.stringProvider = resourceStrings;
    }

    /**
     * Writes schedulersFactory, even though the method is named for a route.
     */
    public static <T extends FullInfoTask, V extends TaskView<T>> void injectTaskRoute(TaskInfoPresenter<T, V> taskInfoPresenter, SchedulersComponent schedulersComponent) {
        taskInfoPresenter.schedulersFactory = schedulersComponent;
    }

    /**
     * Puts the ClockService into trueTime. In the task factories it is drawn from the field named
     * taskProvider.
     */
    public static <T extends FullInfoTask, V extends TaskView<T>> void injectTaskSource(TaskInfoPresenter<T, V> taskInfoPresenter, ClockService clockService) {
        taskInfoPresenter.trueTime = clockService;
    }

    /**
     * Writes editTaskStateMapper. The task factories feed it from the static
     * InteractorHolder.instance, not from a constructor argument.
     */
    public static <T extends FullInfoTask, V extends TaskView<T>> void injectTaskStore(TaskInfoPresenter<T, V> taskInfoPresenter, EditTaskStateMapper editTaskStateMapper) {
        taskInfoPresenter.editTaskStateMapper = editTaskStateMapper;
    }
}
