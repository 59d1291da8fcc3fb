package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import hd.c_2;

import app.db.tasks.TaskStorage;

import app.notify2.NotificationChannels;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.settings.UserSettingsProvider;

/**
 * Each get() call builds a new TaskNotifyEventWorker. The Gson and request-worker injection used
 * by the other workers is absent here. userPreferencesRepository is set through this worker's own
 * injector instead.
 */
public final class TaskNotifyEventWorker_Factory implements c_2<TaskNotifyEventWorker> {
    private final me.a_2<Context> contextProvider;
    private final me.a_2<WorkerParameters> workerParamsProvider;
    private final me.a_2<WorkerPreferences> workerPreferencesProvider;
    private final me.a_2<NotificationChannels> pushNotificationManagerProvider;
    private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final me.a_2<TaskStorage> tasksDaoProvider;

    /**
     * Argument order is context, params, preferences, NotificationChannels, user settings,
     * TaskStorage. create() passes them on unchanged.
     */
    public TaskNotifyEventWorker_Factory(me.a_2<Context> provider, me.a_2<WorkerParameters> provider2, me.a_2<WorkerPreferences> provider3, me.a_2<NotificationChannels> provider4, me.a_2<UserSettingsProvider> provider5, me.a_2<TaskStorage> provider6) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.pushNotificationManagerProvider = provider4;
        this.userPreferencesRepositoryProvider = provider5;
        this.tasksDaoProvider = provider6;
    }

    @Override
    public TaskNotifyEventWorker get() {
        // The worker preferences field is set first, then pushNotificationManager,
        // userPreferencesRepository and tasksDao. All are assigned after the constructor returns,
        // so the constructor sees none of them.
        TaskNotifyEventWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        TaskNotifyEventWorker_MembersInjector.injectPushNotificationManager(newInstance, this.pushNotificationManagerProvider.get());
        TaskNotifyEventWorker_MembersInjector.injectUserPreferencesRepository(newInstance, this.userPreferencesRepositoryProvider.get());
        TaskNotifyEventWorker_MembersInjector.injectTasksDao(newInstance, this.tasksDaoProvider.get());
        return newInstance;
    }

    public static TaskNotifyEventWorker_Factory create(me.a_2<Context> provider, me.a_2<WorkerParameters> provider2, me.a_2<WorkerPreferences> provider3, me.a_2<NotificationChannels> provider4, me.a_2<UserSettingsProvider> provider5, me.a_2<TaskStorage> provider6) {
        return new TaskNotifyEventWorker_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Constructs only. The four injected fields stay unset until get() or
     * TaskNotifyEventWorker_MembersInjector assigns them.
     */
    public static TaskNotifyEventWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new TaskNotifyEventWorker(context, workerParameters);
    }
}
