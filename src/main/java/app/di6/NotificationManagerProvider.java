/*
 * Wraps AppComponent.notificationManager() as a javax.inject Provider of the Android
 * NotificationManager; each get() delegates to the component and throws if it returns null despite
 * its @NotNull contract.
 */
package app.di6;

import android.app.NotificationManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerProvider implements Provider<NotificationManager> {
    public final AppComponent appComponent;

    public NotificationManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public NotificationManager get() {
        NotificationManager result = this.appComponent.notificationManager();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
