package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import hd.c_2;

import app.tasks2.CancellationTaskHandler;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.tasks.data.TasksApi;

import app.settings.UserSettingsProvider;

/**
 * Each get() call creates a new TaskEventWorker and asks each of the seven providers for a value.
 */
public final class TaskEventWorker_Factory implements c_2<TaskEventWorker> {
    private final me.a_2<Context> contextProvider;
    private final me.a_2<Gson> gsonProvider;
    private final me.a_2<TasksApi> tasksApiProvider;
    private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;
    private final me.a_2<WorkerParameters> workerParamsProvider;
    private final me.a_2<WorkerPreferences> workerPreferencesProvider;
    private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

    /**
     * Providers six and seven are TasksApi and CancellationTaskHandler, after the shared Gson and
     * user-settings providers. create() passes them in exactly this order.
     */
    public TaskEventWorker_Factory(me.a_2<Context> provider, me.a_2<WorkerParameters> provider2, me.a_2<WorkerPreferences> provider3, me.a_2<Gson> provider4, me.a_2<UserSettingsProvider> provider5, me.a_2<TasksApi> provider6, me.a_2<CancellationTaskHandler> provider7) {
        this.contextProvider = provider;
        this.workerParamsProvider = provider2;
        this.workerPreferencesProvider = provider3;
        this.gsonProvider = provider4;
        this.userPreferencesRepositoryProvider = provider5;
        this.tasksApiProvider = provider6;
        this.cancellationTaskHandlerProvider = provider7;
    }

    @Override
    public TaskEventWorker get() {
        // Base-class fields go first, then the request-worker Gson and user settings, then
        // tasksApi and cancellationTaskHandler. All of them are set after construction, so the
        // constructor can rely on none of them.
        TaskEventWorker newInstance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        BaseWorker_MembersInjector.injectWorkerPreferences(newInstance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(newInstance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(newInstance, this.userPreferencesRepositoryProvider.get());
        TaskEventWorker_MembersInjector.injectTasksApi(newInstance, this.tasksApiProvider.get());
        TaskEventWorker_MembersInjector.injectCancellationTaskHandler(newInstance, this.cancellationTaskHandlerProvider.get());
        return newInstance;
    }

    public static TaskEventWorker_Factory create(me.a_2<Context> provider, me.a_2<WorkerParameters> provider2, me.a_2<WorkerPreferences> provider3, me.a_2<Gson> provider4, me.a_2<UserSettingsProvider> provider5, me.a_2<TasksApi> provider6, me.a_2<CancellationTaskHandler> provider7) {
        return new TaskEventWorker_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Constructs only. tasksApi and cancellationTaskHandler stay unset until get() or
     * TaskEventWorker_MembersInjector fills them.
     */
    public static TaskEventWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new TaskEventWorker(context, workerParameters);
    }
}
