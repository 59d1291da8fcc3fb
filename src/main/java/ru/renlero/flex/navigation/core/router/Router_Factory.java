/*
 * Builds a Router from a Set of NavScreen values taken from the stored provider. Each get() reads
 * the set again and passes it to newInstance(), which calls the Router constructor directly.
 * create() wraps the given provider in a new factory rather than sharing one.
 */
package ru.renlero.flex.navigation.core.router;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import ru.renlero.flex.navigation.core.NavScreen;

@SuppressWarnings("rawtypes")
public final class Router_Factory implements Factory<Router> {
  private final Provider<Set<NavScreen>> globalNavigationScreensProvider;

  public Router_Factory(Provider<Set<NavScreen>> globalNavigationScreensProvider) {
    this.globalNavigationScreensProvider = globalNavigationScreensProvider;
  }

  @Override
  public Router get() {
    return newInstance(globalNavigationScreensProvider.get());
  }

  public static Router_Factory create(Provider<Set<NavScreen>> globalNavigationScreensProvider) {
    return new Router_Factory(globalNavigationScreensProvider);
  }

  public static Router newInstance(Set<NavScreen> globalNavigationScreens) {
    return new Router(globalNavigationScreens);
  }
}
