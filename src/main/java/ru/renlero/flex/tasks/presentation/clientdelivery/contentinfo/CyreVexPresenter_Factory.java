/*
 * Builds a CyreVexPresenter through a raw Dagger Factory. The constructor accepts six providers.
 * The two mapper providers come from the shared InstanceHolder singletons of CyreVexMapperProvider
 * and DeliveryInfoMapperProvider, not from arguments. get() passes six dependencies to the
 * presenter constructor, then sets the navigator and router that come from BasePresenter.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import app.receipt.ReceiptReceiverCache;

import deliverymappers.CyreVexMapper;

import deliverymappers.CyreVexMapperProvider;

import deliverymappers.DeliveryInfoMapper;

import deliverymappers.DeliveryInfoMapperProvider;

import app.factory.ResourceStrings;

import app.scheduling.SchedulersComponent;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;

/**
 * get() returns Object because Factory is used raw; callers cast the result to the presenter type
 * they need.
 */
public final class CyreVexPresenter_Factory implements Factory {
  public final javax.inject.Provider<TaskStateInteractor> interactorProvider;

  public final javax.inject.Provider<ReceiptReceiverCache> contentProvider;

  public final javax.inject.Provider<CyreVexMapper> itemProvider;

  public final javax.inject.Provider<DeliveryInfoMapper> detailProvider;

  public final javax.inject.Provider<ResourceStrings> sessionProvider;

  public final javax.inject.Provider<SchedulersComponent> resourceProvider;

  public final javax.inject.Provider<UnknownErrorSender> analyticsProvider;

  public final javax.inject.Provider<Router> routerProvider;

  public CyreVexPresenter_Factory(javax.inject.Provider<TaskStateInteractor> interactorProvider,
      javax.inject.Provider<ReceiptReceiverCache> contentProvider,
      javax.inject.Provider<ResourceStrings> sessionProvider,
      javax.inject.Provider<SchedulersComponent> resourceProvider,
      javax.inject.Provider<UnknownErrorSender> analyticsProvider, javax.inject.Provider<Router> routerProvider) {
    // both mappers always come from their shared provider instances
    CyreVexMapperProvider contentMapperProvider = CyreVexMapperProvider.InstanceHolder.INSTANCE;
    DeliveryInfoMapperProvider infoMapperProvider = DeliveryInfoMapperProvider.InstanceHolder.INSTANCE;
    this.interactorProvider = interactorProvider;
    this.contentProvider = contentProvider;
    // These two assignments compile only because each holder instance is a Provider of its mapper
    // type. All factory instances share those two providers.
    this.itemProvider = contentMapperProvider;
    this.detailProvider = infoMapperProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    // The argument order is interactor, receipt cache, content mapper, info mapper, resource
    // strings, schedulers. Reordering constructor parameters must be mirrored here.
    BasePresenter instance = new CyreVexPresenter(interactorProvider.get(), contentProvider.get(), itemProvider.get(), detailProvider.get(), sessionProvider.get(), resourceProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    // The instance is typed as BasePresenter, so the router is written into the BasePresenter
    // field directly.
    instance.router = routerProvider.get();
    return instance;
  }
}
