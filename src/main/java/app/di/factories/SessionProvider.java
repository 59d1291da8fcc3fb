/*
 * Dagger factory that supplies the cookie jar held by the AppModules singleton, and throws
 * NullPointerException instead of returning null.
 */
package app.di.factories;

import app.auth.AppModules;

import okhttp3.CookieJar;

public final class SessionProvider implements dagger.internal.Factory<CookieJar> {

    @Override
    public CookieJar get() {
        AppModules appModules = AppModules.INSTANCE;
        CookieJar cookieJar = appModules.getCookieJar().getValue();
        dagger.internal.Preconditions.checkNotNullFromProvides(cookieJar);
        return cookieJar;
    }

    public static final class InstanceHolder {

        /**
         * One shared instance of this stateless factory.
         */
        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
