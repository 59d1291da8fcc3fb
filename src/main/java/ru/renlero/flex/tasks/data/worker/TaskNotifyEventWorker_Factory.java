/*
 * Builds TaskNotifyEventWorker instances for Dagger. The worker is constructed from a Context and
 * WorkerParameters, its base WorkerPreferences field is set, and then its own
 * NotificationChannels, user settings and TaskStorage fields are set. Unlike GetTasksWorker and
 * TaskEventWorker, it receives no Gson, and its user settings come through its own injector
 * instead of the BaseRequestWorker one. Each provider is queried once on every get().
 */
package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import app.db.tasks.TaskStorage;

import app.notify2.NotificationChannels;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.settings.UserSettingsProvider;

public final class TaskNotifyEventWorker_Factory implements Factory<TaskNotifyEventWorker> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<WorkerParameters> workerParamsProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<NotificationChannels> pushNotificationManagerProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<TaskStorage> tasksDaoProvider;

    /**
     * Arguments are bound by position: context, parameters, preferences, notification channels,
     * user settings, task storage, and create takes them in the same order.
     */
    public TaskNotifyEventWorker_Factory(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<NotificationChannels> provider4, javax.inject.Provider<UserSettingsProvider> provider5, javax.inject.Provider<TaskStorage> provider6) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.pushNotificationManagerProvider = provider4;
        this.userPreferencesRepositoryProvider = provider5;
        this.tasksDaoProvider = provider6;
    }

    @Override
    public TaskNotifyEventWorker get() {
        // Only the context and parameters reach the constructor, so the four fields set below are
        // unavailable while the worker is being constructed.
        TaskNotifyEventWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        // The base-class field goes first, followed by the worker's own three fields in the same
        // order that TaskNotifyEventWorker_MembersInjector.injectMembers uses.
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        TaskNotifyEventWorker_MembersInjector.injectPushNotificationManager(newInstance, this.pushNotificationManagerProvider.get());
        TaskNotifyEventWorker_MembersInjector.injectUserPreferencesRepository(newInstance, this.userPreferencesRepositoryProvider.get());
        TaskNotifyEventWorker_MembersInjector.injectTasksDao(newInstance, this.tasksDaoProvider.get());
        return newInstance;
    }

    public static TaskNotifyEventWorker_Factory create(javax.inject.Provider<Context> provider, javax.inject.Provider<WorkerParameters> provider2, javax.inject.Provider<WorkerPreferences> provider3, javax.inject.Provider<NotificationChannels> provider4, javax.inject.Provider<UserSettingsProvider> provider5, javax.inject.Provider<TaskStorage> provider6) {
        return new TaskNotifyEventWorker_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Returns a worker whose injected fields are all still unset.
     */
    public static TaskNotifyEventWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new TaskNotifyEventWorker(context, workerParameters);
    }
}
