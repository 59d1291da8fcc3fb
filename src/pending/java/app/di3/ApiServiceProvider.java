package app.di3;

import com.google.gson.internal.i_2;

import provider.Provider;

import time.ClockService;

public final class ApiServiceProvider implements Provider {
    public final AppComponent appComponent;

    public ApiServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        ClockService session = this.appComponent.session();
        i_2.e(session);
        return session;
    }
}
