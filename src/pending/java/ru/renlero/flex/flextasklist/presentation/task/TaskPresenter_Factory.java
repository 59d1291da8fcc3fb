package ru.renlero.flex.flextasklist.presentation.task;

import flex.tasklist.di.TaskListComponent;

import errors.UnknownErrorSender;

import hd.c_2;

import me.a_2;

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
 * other raw a_2 arguments are type-checked only when get() casts their values.
 */
@SuppressWarnings("rawtypes")
public final class TaskPresenter_Factory implements c_2 {
  public final a_2<TaskListInteractor> sessionProvider;

  public final a_2<ShiftTaskRepository> taskListProvider;

  public final a_2<PlayerControl> orderProvider;

  public final a_2<SchedulersComponent> walletProvider;

  public final a_2<ResourceStrings> interactorProvider;

  public final a_2<FeatureFlags> nortaNex;

  public final a_2<NavigationAppChooserPresenter> workerProvider;

  public final a_2<UnknownErrorSender> dependencyProvider;

  public final a_2<Router> routerProvider;

  public TaskPresenter_Factory(a_2 sessionProvider,
      a_2 taskListProvider, a_2 orderProvider,
      a_2 walletProvider, a_2 interactorProvider,
      a_2 nortaNex,
      TaskListComponent.NavigationAppChooserPresenterProvider workerProvider,
      a_2 dependencyProvider, a_2 routerProvider) {
    this.sessionProvider = sessionProvider;
    this.taskListProvider = taskListProvider;
    this.orderProvider = orderProvider;
    this.walletProvider = walletProvider;
    this.interactorProvider = interactorProvider;
    this.nortaNex = nortaNex;
    this.workerProvider = workerProvider;
    this.dependencyProvider = dependencyProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    // Order follows the TaskPresenter constructor's seven parameters. Field names don't match the
    // types they hold, so match each argument by its a_2 type argument, not by its name.
    BasePresenter instance = new TaskPresenter(sessionProvider.get(), taskListProvider.get(), orderProvider.get(), walletProvider.get(), interactorProvider.get(), nortaNex.get(), workerProvider.get());
    // Navigator and router are assigned after construction and are not yet set inside the
    // constructor.
    BasePresenter_MembersInjector.injectNavigator(instance, dependencyProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
