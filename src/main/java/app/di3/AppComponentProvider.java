/*
 * Supplies TasksPreferences by calling AppComponent.dataStore() on each get, so every request
 * reaches the component, and fails with NullPointerException if that call returns null.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.context.TasksPreferences;

public final class AppComponentProvider implements Provider<app.context.TasksPreferences> {
    public final AppComponent appComponent;

    public AppComponentProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final app.context.TasksPreferences get() {
        TasksPreferences dataStore = this.appComponent.dataStore();
        Preconditions.checkNotNullFromComponent(dataStore);
        return dataStore;
    }
}
