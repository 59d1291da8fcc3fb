package ru.renlero.flex.navigation.core.router;

import hd.c_2;

import java.util.Set;

import me.a_2;

import ru.renlero.flex.navigation.core.NavScreen;

@SuppressWarnings("rawtypes")
public final class Router_Factory implements c_2<Router> {
  private final a_2<Set<NavScreen>> globalNavigationScreensProvider;

  public Router_Factory(a_2<Set<NavScreen>> globalNavigationScreensProvider) {
    this.globalNavigationScreensProvider = globalNavigationScreensProvider;
  }

  @Override
  public Router get() {
    // The screen set is read from the provider on every get(), so each Router gets whatever set it
    // returns at that moment.
    return newInstance(globalNavigationScreensProvider.get());
  }

  /**
   * Unlike the holder-based factories, each create() call returns a new factory.
   */
  public static Router_Factory create(a_2<Set<NavScreen>> globalNavigationScreensProvider) {
    return new Router_Factory(globalNavigationScreensProvider);
  }

  public static Router newInstance(Set<NavScreen> globalNavigationScreens) {
    return new Router(globalNavigationScreens);
  }
}
