package app.di.factories;

import app.auth.AppModules;

import app.cookies.CookieJar;

public final class SessionProvider implements hd.c_2 {

    @Override
    public Object get() {
        AppModules appModules = AppModules.INSTANCE;
        // The cast throws ClassCastException if cookieJar holds anything other than a CookieJar.
        CookieJar cookieJar = (CookieJar) AppModules.cookieJar.getValue();
        com.google.gson.internal.i_2.f(cookieJar);
        return cookieJar;
    }

    public static final class InstanceHolder {

        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
