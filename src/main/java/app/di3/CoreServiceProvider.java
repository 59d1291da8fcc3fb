/*
 * Supplies NotificationChannels by passing each get to AppComponent.coreService(), which it
 * reaches through a final field; a null result stops injection with NullPointerException.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.notify2.NotificationChannels;

public final class CoreServiceProvider implements Provider<app.notify2.NotificationChannels> {
    public final AppComponent appComponent;

    public CoreServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final app.notify2.NotificationChannels get() {
        NotificationChannels coreService = this.appComponent.coreService();
        Preconditions.checkNotNullFromComponent(coreService);
        return coreService;
    }
}
