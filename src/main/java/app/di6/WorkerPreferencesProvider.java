/*
 * Exposes AppComponent.workerPreferences() as a javax.inject Provider; each get() delegates to the
 * component, and a null result raises an exception rather than reaching the injection site.
 */
package app.di6;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

public final class WorkerPreferencesProvider implements Provider<WorkerPreferences> {
    public final AppComponent appComponent;

    public WorkerPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public WorkerPreferences get() {
        WorkerPreferences result = this.appComponent.workerPreferences();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
