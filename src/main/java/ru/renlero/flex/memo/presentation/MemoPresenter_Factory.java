/*
 * Creates a MemoPresenter on each get() from a MemoInteractor, then injects the navigator
 * dependency and sets the router field. The constructor takes three concrete provider classes
 * instead of generic Provider parameters. The interactor argument passes through a raw Provider
 * cast before it is stored, so its element type is not checked until get() hands the value to the
 * MemoPresenter constructor.
 */
package ru.renlero.flex.memo.presentation;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.memo.MemoInteractor;

import app.di2.RouterProvider;
import app.di2.UnknownErrorSenderProvider;

import app.data.di.RepositoryFactory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

@SuppressWarnings("rawtypes")
public final class MemoPresenter_Factory implements Factory {
  public final Provider<MemoInteractor> interactorProvider;

  public final Provider<UnknownErrorSender> dependencyProvider;

  public final Provider<Router> routerProvider;

  /**
   * The concrete parameter types are stored in Provider fields, so each must be an Provider with the
   * matching type argument.
   */
  public MemoPresenter_Factory(RepositoryFactory interactorProvider,
      UnknownErrorSenderProvider dependencyProvider, RouterProvider routerProvider) {
    this.interactorProvider = (Provider) interactorProvider;
    this.dependencyProvider = dependencyProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    // This follows the same order as the other presenter factories: construct, inject the
    // navigator, then assign the router.
    BasePresenter instance = new MemoPresenter(interactorProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, dependencyProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
