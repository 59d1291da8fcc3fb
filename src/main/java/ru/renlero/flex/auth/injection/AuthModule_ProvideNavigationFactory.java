/*
 * Dagger factory for the auth Set<NavScreen>, taken from the AuthModule.INSTANCE object rather
 * than a static module method. create() returns one shared factory. get() calls
 * provideNavigation() each time, which throws if the module returns null.
 */
package ru.renlero.flex.auth.injection;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import java.util.Set;

import ru.renlero.flex.navigation.core.NavScreen;

public final class AuthModule_ProvideNavigationFactory implements Factory<Set<NavScreen>> {
    public static final class InstanceHolder {
        private static final AuthModule_ProvideNavigationFactory INSTANCE = new AuthModule_ProvideNavigationFactory();

        private InstanceHolder() {}

        public static AuthModule_ProvideNavigationFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    @Override
    public Set<NavScreen> get() {
        return AuthModule_ProvideNavigationFactory.provideNavigation();
    }

    public static AuthModule_ProvideNavigationFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Set<NavScreen> provideNavigation() {
        // Called on the module instance, unlike the static AuthModule methods used by the other
        // AuthModule factories here.
        Set<NavScreen> set = AuthModule.INSTANCE.provideNavigation();
        Preconditions.checkNotNullFromProvides(set);
        return set;
    }
}
