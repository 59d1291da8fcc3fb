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

import hd.c_2;

import errors.UnknownErrorSender;

public final class CyreVexPresenter_Factory implements c_2 {
  public final me.a_2<TaskStateInteractor> interactorProvider;

  public final me.a_2<ReceiptReceiverCache> contentProvider;

  public final me.a_2<CyreVexMapper> itemProvider;

  public final me.a_2<DeliveryInfoMapper> detailProvider;

  public final me.a_2<ResourceStrings> sessionProvider;

  public final me.a_2<SchedulersComponent> resourceProvider;

  public final me.a_2<UnknownErrorSender> analyticsProvider;

  public final me.a_2<Router> routerProvider;

  /**
   * Takes six providers. The two mapper providers are fixed singletons, so itemProvider and
   * detailProvider cannot be replaced through this constructor.
   */
  public CyreVexPresenter_Factory(me.a_2<TaskStateInteractor> interactorProvider,
      me.a_2<ReceiptReceiverCache> contentProvider,
      me.a_2<ResourceStrings> sessionProvider,
      me.a_2<SchedulersComponent> resourceProvider,
      me.a_2<UnknownErrorSender> analyticsProvider, me.a_2<Router> routerProvider) {
    // both mappers always come from their shared provider instances
    CyreVexMapperProvider contentMapperProvider = CyreVexMapperProvider.InstanceHolder.INSTANCE;
    DeliveryInfoMapperProvider infoMapperProvider = DeliveryInfoMapperProvider.InstanceHolder.INSTANCE;
    this.interactorProvider = interactorProvider;
    this.contentProvider = contentProvider;
    this.itemProvider = contentMapperProvider;
    this.detailProvider = infoMapperProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    // Argument order differs from this factory's constructor: both mappers sit between the receipt
    // cache and the resource strings. All six types differ, so a misordered call does not compile.
    BasePresenter instance = new CyreVexPresenter(interactorProvider.get(), contentProvider.get(), itemProvider.get(), detailProvider.get(), sessionProvider.get(), resourceProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    // router is reached through the BasePresenter reference and assigned directly, after
    // construction and after the navigator.
    instance.router = routerProvider.get();
    return instance;
  }
}
