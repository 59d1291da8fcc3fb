package ru.renlero.flex.flextasklist.presentation.profile;

import app.calendar.CalendarInteractor;

import flex.tasklist.di.TaskListComponent;

import app.courier2.CourierShiftRepository;

import errors.UnknownErrorSender;

import hd.c_2;

import me.a_2;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

import app.settings.UserSettingsProvider;

/**
 * Each get() returns a new ProfilePresenter. Raw a_2 parameters are stored into typed fields
 * unchecked, which is why rawtypes warnings are suppressed.
 */
@SuppressWarnings("rawtypes")
public final class ProfilePresenter_Factory implements c_2 {
  public final a_2<CourierShiftRepository> sessionProvider;

  public final a_2<UserSettingsProvider> profileProvider;

  public final a_2<CalendarInteractor> walletProvider;

  public final a_2<SchedulersComponent> settingsProvider;

  public final a_2<UnknownErrorSender> dependencyProvider;

  public final a_2<Router> routerProvider;

  public ProfilePresenter_Factory(TaskListComponent.CourierShiftRepositoryProvider sessionProvider,
      a_2 profileProvider,
      a_2 walletProvider,
      a_2 settingsProvider,
      a_2 dependencyProvider, a_2 routerProvider) {
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.walletProvider = walletProvider;
    this.settingsProvider = settingsProvider;
    this.dependencyProvider = dependencyProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the ProfilePresenter constructor: session, profile, wallet, then
    // settings values. Swapping two raw providers still compiles but fails with ClassCastException
    // here in get(), not when the factory is built.
    BasePresenter instance = new ProfilePresenter(sessionProvider.get(), profileProvider.get(), walletProvider.get(), settingsProvider.get());
    BasePresenter_MembersInjector.injectNavigator(instance, dependencyProvider.get());
    instance.router = routerProvider.get();
    return instance;
  }
}
