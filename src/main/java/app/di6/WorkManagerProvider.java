/*
 * Hands out AppComponent's WorkManager through a javax.inject Provider; each get() re-queries the
 * component and throws rather than returning null.
 */
package app.di6;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerProvider implements Provider<WorkManager> {
    public final AppComponent appComponent;

    public WorkManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public WorkManager get() {
        WorkManager result = this.appComponent.workManager();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
