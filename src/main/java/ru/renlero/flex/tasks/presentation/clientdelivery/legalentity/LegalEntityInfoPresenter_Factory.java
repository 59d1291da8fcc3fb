/*
 * Builds a LegalEntityInfoPresenter through a raw Dagger Factory. The presenter gets the
 * task-state interactor in its constructor. get() then sets the navigator and router from
 * BasePresenter, asking each provider once per call.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import dagger.internal.Factory;

import reporting.UnknownErrorSender;

public final class LegalEntityInfoPresenter_Factory implements Factory {
  public final javax.inject.Provider<TaskStateInteractor> interactorProvider;

  public final javax.inject.Provider<UnknownErrorSender> analyticsProvider;

  public final javax.inject.Provider<Router> routerProvider;

  public LegalEntityInfoPresenter_Factory(javax.inject.Provider<TaskStateInteractor> interactorProvider,
      javax.inject.Provider<UnknownErrorSender> analyticsProvider, javax.inject.Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    // Only the interactor is a constructor argument; navigator and router are set afterwards.
    BasePresenter instance = new LegalEntityInfoPresenter(interactorProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
