package ru.renlero.flex.base.data;

import android.app.Notification;
import android.app.Service;
import android.os.Binder;

/**
 * Base of the services that run in the foreground (tracking, timer): each gives the ongoing
 * notification it is shown with, and its binder hands out the service so that a connection can
 * promote it to the foreground.
 */
public abstract class ForegroundService extends Service {

    public abstract Notification getOngoingNotification();

    public abstract static class ForegroundBinder extends Binder {
        public abstract ForegroundService getService();
    }
}
