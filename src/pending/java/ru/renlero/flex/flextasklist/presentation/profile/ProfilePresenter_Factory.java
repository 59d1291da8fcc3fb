package ru.renlero.flex.flextasklist.presentation.profile;

import app.calendar.CalendarInteractor;

import flex.tasklist.di.TaskListComponent;

import app.courier2.CourierShiftRepository;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

import app.settings.UserSettingsProvider;

/**
 * Each get() returns a new ProfilePresenter. Raw Provider parameters are stored into typed fields
 * unchecked, which is why rawtypes warnings are suppressed.
 */
@SuppressWarnings("rawtypes")
public final class ProfilePresenter_Factory implements Factory {
  public final Provider<CourierShiftRepository> sessionProvider;

  public final Provider<UserSettingsProvider> profileProvider;

  public final Provider<CalendarInteractor> walletProvider;

  public final Provider<SchedulersComponent> settingsProvider;

  public final Provider<UnknownErrorSender> dependencyProvider;

  public final Provider<Router> routerProvider;

  public ProfilePresenter_Factory(TaskListComponent.ClientProvider sessionProvider,
      Provider profileProvider,
      Provider walletProvider,
      Provider settingsProvider,
      Provider dependencyProvider, Provider routerProvider) {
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
