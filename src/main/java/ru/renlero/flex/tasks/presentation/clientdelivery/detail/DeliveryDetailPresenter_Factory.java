/*
 * Builds a DeliveryDetailPresenter through a raw Dagger Factory. All six providers are passed in
 * and stored unchanged. get() gives four of them to the presenter constructor, then sets the
 * navigator and router that come from BasePresenter.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import app.presentation.delivery.DeliveryItemMapper;

import app.scheduling.SchedulersComponent;

import app.factory.ResourceStrings;

import reporting.UnknownErrorSender;

/**
 * Each get() call asks every provider once and returns a new presenter as Object.
 */
public final class DeliveryDetailPresenter_Factory implements Factory {
  public final javax.inject.Provider<TaskStateInteractor> interactorProvider;

  public final javax.inject.Provider<DeliveryItemMapper> detailProvider;

  public final javax.inject.Provider<SchedulersComponent> resourceProvider;

  public final javax.inject.Provider<ResourceStrings> sessionProvider;

  public final javax.inject.Provider<UnknownErrorSender> analyticsProvider;

  public final javax.inject.Provider<Router> routerProvider;

  public DeliveryDetailPresenter_Factory(javax.inject.Provider<TaskStateInteractor> interactorProvider,
      javax.inject.Provider<DeliveryItemMapper> detailProvider,
      javax.inject.Provider<SchedulersComponent> resourceProvider,
      javax.inject.Provider<ResourceStrings> sessionProvider,
      javax.inject.Provider<UnknownErrorSender> analyticsProvider, javax.inject.Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.detailProvider = detailProvider;
    this.resourceProvider = resourceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    // The constructor order is interactor, item mapper, schedulers, resource strings. It differs
    // from the field declaration order, so check it when editing.
    BasePresenter instance = new DeliveryDetailPresenter(interactorProvider.get(), detailProvider.get(), resourceProvider.get(), sessionProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    // The router goes in last, after the navigator, so neither is available while the constructor
    // runs.
    instance.router = routerProvider.get();
    return instance;
  }
}
