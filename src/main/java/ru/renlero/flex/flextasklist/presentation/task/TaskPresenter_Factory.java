package ru.renlero.flex.flextasklist.presentation.task;

import flex.tasklist.di.TaskListComponent;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation3.NavigationAppChooserPresenter;

import app.valmezo.PlayerControl;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

import app.settings.FeatureFlags;

import app.caltadex.ShiftTaskRepository;

import app.factory.ResourceStrings;

import app.flex.taskrx.TaskListInteractor;

/**
 * Builds a new TaskPresenter per get(). Only workerProvider has a concrete parameter type; the
 * other raw Provider arguments are type-checked only when get() casts their values.
 */
@SuppressWarnings("rawtypes")
public final class TaskPresenter_Factory implements Factory {
  public final Provider<TaskListInteractor> sessionProvider;

  public final Provider<ShiftTaskRepository> taskListProvider;

  public final Provider<PlayerControl> orderProvider;

  public final Provider<SchedulersComponent> walletProvider;

  public final Provider<ResourceStrings> interactorProvider;

  public final Provider<FeatureFlags> featureFlagsProvider;

  public final Provider<NavigationAppChooserPresenter> workerProvider;

  public final Provider<UnknownErrorSender> dependencyProvider;

  public final Provider<Router> routerProvider;

  public TaskPresenter_Factory(Provider sessionProvider,
      Provider taskListProvider, Provider orderProvider,
      Provider walletProvider, Provider interactorProvider,
      Provider featureFlagsProvider,
      TaskListComponent.ProfileServiceProvider workerProvider,
      Provider dependencyProvider, Provider routerProvider) {
    this.sessionProvider = sessionProvider;
    this.taskListProvider = taskListProvider;
    this.orderProvider = orderProvider;
    this.walletProvider = walletProvider;
    this.interactorProvider = interactorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.workerProvider = workerProvider;
    this.dependencyProvider = dependencyProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    // Order follows the TaskPresenter constructor's seven parameters. Field names don't match the
    // types they hold, so match each argument by its Provider type argument, not by its name.
    BasePresenter instance = new TaskPresenter(sessionProvider.get(), taskListProvider.get(), orderProvider.get(), walletProvider.get(), interactorProvider.get(), featureFlagsProvider.get(), workerProvider.get());
    // Navigator and router are assigned after construction and are not yet set inside the
    // constructor.
    BasePresenter_MembersInjector.injectNavigator(instance, dependencyProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
