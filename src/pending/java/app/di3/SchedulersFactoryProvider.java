package app.di3;

import com.google.gson.internal.i_2;

import provider.Provider;

import app.scheduling.SchedulersComponent;

public final class SchedulersFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public SchedulersFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        SchedulersComponent schedulersFactory = this.appComponent.schedulersFactory();
        i_2.e(schedulersFactory);
        return schedulersFactory;
    }
}
