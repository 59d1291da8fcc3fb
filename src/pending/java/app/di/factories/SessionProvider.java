package app.di.factories;

import app.auth.AppModules;

import app.cookies.CookieJar;

public final class SessionProvider implements dagger.internal.Factory {

    @Override
    public Object get() {
        AppModules appModules = AppModules.INSTANCE;
        // The cast throws ClassCastException if cookieJar holds anything other than a CookieJar.
        CookieJar cookieJar = (CookieJar) AppModules.cookieJar.getValue();
        dagger.internal.Preconditions.checkNotNullFromProvides(cookieJar);
        return cookieJar;
    }

    public static final class InstanceHolder {

        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
