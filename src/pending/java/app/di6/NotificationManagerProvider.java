package app.di6;

import android.app.NotificationManager;

import com.google.gson.internal.i_2;

import me.a_2;

/**
 * Each get() calls notificationManager() on the component; nothing is cached in this provider.
 */
public final class NotificationManagerProvider implements a_2 {
    public final AppComponent appComponent;

    public NotificationManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        NotificationManager result = this.appComponent.notificationManager();
        i_2.e(result);
        return result;
    }
}
