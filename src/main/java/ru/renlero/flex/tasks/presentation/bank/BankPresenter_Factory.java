/*
 * Builds a BankPresenter through a raw Dagger Factory, so get() returns Object. The constructor
 * takes eight providers but fills nine fields. bankScopeProvider is not a parameter; it is taken
 * from the shared InteractorProvider.InteractorHolder.instance. get() passes only the
 * TaskCompleteInteractor to the presenter constructor. It then sets the navigator, the router and
 * six task members, pulling each provider once per call. Field names here do not follow the types
 * they hold, so match fields by declared type.
 */
package ru.renlero.flex.tasks.presentation.bank;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.common.TaskInfoMembersInjector;

import app.tasks2.TaskCompleteInteractor;

import app.delivery3.TaskStateInteractor;

import app.factory.ResourceStrings;

import time.ClockService;

import app.scheduling.SchedulersComponent;

import app.di.interactor.EditTaskStateMapper;

import app.di.interactor.InteractorProvider;

import app.navigation3.NavigationAppChooserPresenter;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;

/**
 * Because the Factory type is raw, callers get an Object and must cast it to BankPresenter
 * themselves.
 */
public final class BankPresenter_Factory implements Factory {
  public final javax.inject.Provider<TaskCompleteInteractor> bankInteractorProvider;

  public final javax.inject.Provider<UnknownErrorSender> analyticsProvider;

  public final javax.inject.Provider<Router> routerProvider;

  public final javax.inject.Provider<TaskStateInteractor> sessionProvider;

  public final javax.inject.Provider<ResourceStrings> tasksProvider;

  public final javax.inject.Provider<ClockService> bankStateProvider;

  public final javax.inject.Provider<EditTaskStateMapper> bankScopeProvider;

  public final javax.inject.Provider<SchedulersComponent> errorHandlerProvider;

  public final javax.inject.Provider<NavigationAppChooserPresenter> resourceProvider;

  public BankPresenter_Factory(javax.inject.Provider<TaskCompleteInteractor> bankInteractorProvider,
      javax.inject.Provider<UnknownErrorSender> analyticsProvider,
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<TaskStateInteractor> sessionProvider,
      javax.inject.Provider<ResourceStrings> tasksProvider,
      javax.inject.Provider<ClockService> bankStateProvider,
      javax.inject.Provider<SchedulersComponent> errorHandlerProvider,
      javax.inject.Provider<NavigationAppChooserPresenter> resourceProvider) {
    // the mapper always comes from its shared provider instance
    InteractorProvider mapperProvider = InteractorProvider.InteractorHolder.instance;
    this.bankInteractorProvider = bankInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.sessionProvider = sessionProvider;
    this.tasksProvider = tasksProvider;
    this.bankStateProvider = bankStateProvider;
    // This assignment compiles only because InteractorProvider is itself a Provider of
    // EditTaskStateMapper. Every factory instance shares that one provider.
    this.bankScopeProvider = mapperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Object get() {
    // Only the interactor reaches the constructor. Every other dependency is set afterwards, so
    // the constructor sees none of them.
    BankPresenter instance = new BankPresenter(bankInteractorProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    // The router is written straight into a field rather than through an injector helper, so that
    // field must be reachable from this package.
    instance.router = routerProvider.get();
    // The six TaskInfo injections map by type: TaskStateInteractor to repository, ResourceStrings
    // to resources, ClockService to source, EditTaskStateMapper to store, SchedulersComponent to
    // route, NavigationAppChooserPresenter to action.
    TaskInfoMembersInjector.injectTaskRepository(instance, sessionProvider.get());
    TaskInfoMembersInjector.injectTaskResources(instance, tasksProvider.get());
    TaskInfoMembersInjector.injectTaskSource(instance, bankStateProvider.get());
    TaskInfoMembersInjector.injectTaskStore(instance, bankScopeProvider.get());
    TaskInfoMembersInjector.injectTaskRoute(instance, errorHandlerProvider.get());
    TaskInfoMembersInjector.injectTaskAction(instance, resourceProvider.get());
    return instance;
  }
}
