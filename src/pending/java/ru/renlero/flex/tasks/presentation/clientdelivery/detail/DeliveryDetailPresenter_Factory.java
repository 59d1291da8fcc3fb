package ru.renlero.flex.tasks.presentation.clientdelivery.detail;

import hd.c_2;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import app.presentation.delivery.DeliveryItemMapper;

import app.scheduling.SchedulersComponent;

import app.factory.ResourceStrings;

import errors.UnknownErrorSender;

/**
 * Builds a new DeliveryDetailPresenter per get(). Four providers feed the constructor, and the
 * other two are applied after it returns.
 */
public final class DeliveryDetailPresenter_Factory implements c_2 {
  public final me.a_2<TaskStateInteractor> interactorProvider;

  public final me.a_2<DeliveryItemMapper> detailProvider;

  public final me.a_2<SchedulersComponent> resourceProvider;

  public final me.a_2<ResourceStrings> sessionProvider;

  public final me.a_2<UnknownErrorSender> analyticsProvider;

  public final me.a_2<Router> routerProvider;

  public DeliveryDetailPresenter_Factory(me.a_2<TaskStateInteractor> interactorProvider,
      me.a_2<DeliveryItemMapper> detailProvider,
      me.a_2<SchedulersComponent> resourceProvider,
      me.a_2<ResourceStrings> sessionProvider,
      me.a_2<UnknownErrorSender> analyticsProvider, me.a_2<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.detailProvider = detailProvider;
    this.resourceProvider = resourceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    // The four constructor argument types all differ, so a misordered call does not compile.
    BasePresenter instance = new DeliveryDetailPresenter(interactorProvider.get(), detailProvider.get(), resourceProvider.get(), sessionProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    // router is assigned through the BasePresenter-typed reference, so it is a field reachable
    // from BasePresenter.
    instance.router = routerProvider.get();
    return instance;
  }
}
