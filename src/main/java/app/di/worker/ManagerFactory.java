/*
 * Dagger factory for DraftNotificationManager: each get() builds a new manager from the
 * application context and task store, then sets its pushNotificationManager field from the
 * NotificationChannels provider.
 */
package app.di.worker;

import android.content.Context;

import app.db.tasks.TaskStore;
import app.di12.ApplicationContextFactory;
import app.notify2.NotificationChannels;

import dagger.internal.Factory;

public final class ManagerFactory implements Factory<DraftNotificationManager> {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<TaskStore> preferencesProvider;
    public final javax.inject.Provider<NotificationChannels> trackerProvider;

    public ManagerFactory(ApplicationContextFactory contextProvider, javax.inject.Provider<TaskStore> preferencesProvider, javax.inject.Provider<NotificationChannels> trackerProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public DraftNotificationManager get() {
        DraftNotificationManager instance = new DraftNotificationManager(this.contextProvider.get(), this.preferencesProvider.get());
        // Field injection after construction: the constructor runs while pushNotificationManager
        // is still unset, so it must not rely on it.
        instance.pushNotificationManager = this.trackerProvider.get();
        return instance;
    }
}
