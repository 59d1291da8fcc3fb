package app.di3;

import com.google.gson.internal.i_2;

import provider.Provider;

import app.context.TasksPreferences;

public final class AppComponentProvider implements Provider {
    public final AppComponent appComponent;

    public AppComponentProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        TasksPreferences dataStore = this.appComponent.dataStore();
        i_2.e(dataStore);
        return dataStore;
    }
}
