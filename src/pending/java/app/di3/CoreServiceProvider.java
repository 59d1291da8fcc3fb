package app.di3;

import com.google.gson.internal.i_2;

import provider.Provider;

import app.notify2.NotificationChannels;

public final class CoreServiceProvider implements Provider {
    public final AppComponent appComponent;

    public CoreServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        NotificationChannels coreService = this.appComponent.coreService();
        i_2.e(coreService);
        return coreService;
    }
}
