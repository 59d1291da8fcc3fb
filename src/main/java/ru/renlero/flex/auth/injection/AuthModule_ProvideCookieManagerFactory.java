/*
 * Dagger factory for CookieManager with no inputs. create() returns the one shared factory from
 * InstanceHolder. Every get() calls AuthModule.provideCookieManager() through
 * provideCookieManager(), which throws if the module returns null.
 */
package ru.renlero.flex.auth.injection;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AuthModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
    public static final class InstanceHolder {
        /**
         * The JVM creates this lazily and thread-safely on the first getInstance() call.
         */
        private static final AuthModule_ProvideCookieManagerFactory INSTANCE = new AuthModule_ProvideCookieManagerFactory();

        private InstanceHolder() {}

        public static AuthModule_ProvideCookieManagerFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    @Override
    public CookieManager get() {
        return AuthModule_ProvideCookieManagerFactory.provideCookieManager();
    }

    public static AuthModule_ProvideCookieManagerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CookieManager provideCookieManager() {
        CookieManager cookieManager = AuthModule.provideCookieManager();
        Preconditions.checkNotNullFromProvides(cookieManager);
        return cookieManager;
    }
}
