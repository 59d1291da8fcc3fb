/*
 * Creates a new OrderClosedPresenter on each get() in three steps. The constructor takes the
 * ResourceStrings value, BasePresenter_MembersInjector.injectNavigator then receives the
 * UnknownErrorSender value, and finally the router field is assigned directly. Each step calls its
 * provider again, so no dependency is cached between presenters.
 */
package ru.renlero.flex.flextasklist.presentation.orderclosed;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.factory.ResourceStrings;

@SuppressWarnings("rawtypes")
public final class OrderClosedPresenter_Factory implements Factory<OrderClosedPresenter> {
  public final Provider<ResourceStrings> interactorProvider;

  public final Provider<UnknownErrorSender> dependencyProvider;

  public final Provider<Router> routerProvider;

  public OrderClosedPresenter_Factory(Provider<ResourceStrings> interactorProvider,
      Provider<UnknownErrorSender> dependencyProvider, Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.dependencyProvider = dependencyProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final OrderClosedPresenter get() {
    // Member injection runs only after construction, so the presenter's constructor cannot rely on
    // the navigator or the router being set yet.
    OrderClosedPresenter instance = new OrderClosedPresenter(interactorProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, dependencyProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
