/*
 * Assigns the injectable fields of an existing TaskNotifyEventWorker. injectMembers takes one
 * value from each of four providers, sets the base-class WorkerPreferences through
 * BaseWorker_MembersInjector, and then writes the notification channels, user settings and task
 * storage fields with this class's static setters. TaskNotifyEventWorker_Factory reuses those
 * three setters in the same order, so both construction paths leave the worker in the same state.
 */
package ru.renlero.flex.tasks.data.worker;

import dagger.MembersInjector;

import app.db.tasks.TaskStorage;

import app.notify2.NotificationChannels;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.settings.UserSettingsProvider;

public final class TaskNotifyEventWorker_MembersInjector implements MembersInjector<TaskNotifyEventWorker> {
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;
    private final javax.inject.Provider<NotificationChannels> pushNotificationManagerProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<TaskStorage> tasksDaoProvider;

    /**
     * Providers are received as preferences, notification channels, user settings, task storage,
     * and create forwards them in that order.
     */
    public TaskNotifyEventWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<NotificationChannels> provider2, javax.inject.Provider<UserSettingsProvider> provider3, javax.inject.Provider<TaskStorage> provider4) {
        this.workerPreferencesProvider = provider;
        this.pushNotificationManagerProvider = provider2;
        this.userPreferencesRepositoryProvider = provider3;
        this.tasksDaoProvider = provider4;
    }

    /**
     * Every call asks each provider again, so a second injection into the same worker replaces all
     * four fields.
     */
    public void injectMembers(TaskNotifyEventWorker taskNotifyEventWorker) {
        BaseWorker_MembersInjector.injectWorkerPreferences(taskNotifyEventWorker, this.workerPreferencesProvider.get());
        injectPushNotificationManager(taskNotifyEventWorker, this.pushNotificationManagerProvider.get());
        injectUserPreferencesRepository(taskNotifyEventWorker, this.userPreferencesRepositoryProvider.get());
        injectTasksDao(taskNotifyEventWorker, this.tasksDaoProvider.get());
    }

    public static MembersInjector<TaskNotifyEventWorker> create(javax.inject.Provider<WorkerPreferences> provider, javax.inject.Provider<NotificationChannels> provider2, javax.inject.Provider<UserSettingsProvider> provider3, javax.inject.Provider<TaskStorage> provider4) {
        return new TaskNotifyEventWorker_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Stores the value directly in the field with no null check, and the factory also calls this
     * setter.
     */
    public static void injectPushNotificationManager(TaskNotifyEventWorker taskNotifyEventWorker, NotificationChannels notificationChannels) {
        taskNotifyEventWorker.pushNotificationManager = notificationChannels;
    }

    /**
     * Direct field write for the task storage, with no check on the value passed in.
     */
    public static void injectTasksDao(TaskNotifyEventWorker taskNotifyEventWorker, TaskStorage taskStorage) {
        taskNotifyEventWorker.tasksDao = taskStorage;
    }

    /**
     * The user settings field is set here rather than by a base-class injector, because this
     * worker takes no BaseRequestWorker dependencies.
     */
    public static void injectUserPreferencesRepository(TaskNotifyEventWorker taskNotifyEventWorker, UserSettingsProvider userSettingsProvider) {
        taskNotifyEventWorker.userPreferencesRepository = userSettingsProvider;
    }
}
