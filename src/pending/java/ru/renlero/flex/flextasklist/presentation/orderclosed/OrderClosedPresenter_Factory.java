package ru.renlero.flex.flextasklist.presentation.orderclosed;

import errors.UnknownErrorSender;

import hd.c_2;

import me.a_2;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.factory.ResourceStrings;

/**
 * Builds a new OrderClosedPresenter on every get() call; no instance is cached here.
 */
@SuppressWarnings("rawtypes")
public final class OrderClosedPresenter_Factory implements c_2 {
  public final a_2<ResourceStrings> interactorProvider;

  public final a_2<UnknownErrorSender> dependencyProvider;

  public final a_2<Router> routerProvider;

  public OrderClosedPresenter_Factory(a_2<ResourceStrings> interactorProvider,
      a_2<UnknownErrorSender> dependencyProvider, a_2<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.dependencyProvider = dependencyProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    // Navigator and router are set only after construction, so the presenter's constructor cannot
    // use them.
    BasePresenter instance = new OrderClosedPresenter(interactorProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, dependencyProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
