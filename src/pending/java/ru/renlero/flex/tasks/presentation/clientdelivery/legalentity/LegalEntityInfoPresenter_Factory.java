package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import hd.c_2;

import errors.UnknownErrorSender;

/**
 * Builds a new LegalEntityInfoPresenter per get(); only the interactor reaches the constructor.
 */
public final class LegalEntityInfoPresenter_Factory implements c_2 {
  public final me.a_2<TaskStateInteractor> interactorProvider;

  public final me.a_2<UnknownErrorSender> analyticsProvider;

  public final me.a_2<Router> routerProvider;

  public LegalEntityInfoPresenter_Factory(me.a_2<TaskStateInteractor> interactorProvider,
      me.a_2<UnknownErrorSender> analyticsProvider, me.a_2<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public Object get() {
    BasePresenter instance = new LegalEntityInfoPresenter(interactorProvider.get());
    // The navigator and router are set after construction, so the presenter's constructor runs
    // without them.
    BasePresenter_MembersInjector.injectNavigator(instance, analyticsProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
