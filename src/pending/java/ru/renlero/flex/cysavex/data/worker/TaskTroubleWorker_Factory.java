package ru.renlero.flex.cysavex.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import hd.Factory;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.cysavex.data.RejectReasonsApi;

import app.settings.UserSettingsProvider;

import app.tasks2.CancellationTaskHandler;

/**
 * Creates a TaskTroubleWorker and fills its fields. It sets the same three base fields as
 * LoadRejectReasonsWorker_Factory, then adds the API and the cancellation handler.
 */
public final class TaskTroubleWorker_Factory implements Factory<TaskTroubleWorker> {
    private final me.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;
    private final me.Provider<Context> contextProvider;
    private final me.Provider<Gson> gsonProvider;
    private final me.Provider<RejectReasonsApi> rejectReasonsApiProvider;
    private final me.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final me.Provider<WorkerParameters> workerParamsProvider;
    private final me.Provider<WorkerPreferences> workerPreferencesProvider;

    /**
     * Takes seven providers by position, in an order that differs from the field order. The
     * constructor and create() must keep the same sequence.
     */
    public TaskTroubleWorker_Factory(me.Provider<Context> contextProvider2, me.Provider<WorkerParameters> workerParamsProvider2, me.Provider<WorkerPreferences> workerPreferencesProvider2, me.Provider<Gson> gsonProvider2, me.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, me.Provider<RejectReasonsApi> rejectReasonsApiProvider2, me.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider2) {
        this.contextProvider = contextProvider2;
        this.workerParamsProvider = workerParamsProvider2;
        this.workerPreferencesProvider = workerPreferencesProvider2;
        this.gsonProvider = gsonProvider2;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider2;
        this.rejectReasonsApiProvider = rejectReasonsApiProvider2;
        this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider2;
    }

    @Override // hd.Factory
    public TaskTroubleWorker get() {
        // Only the constructor arguments exist during construction, and field injection follows.
        // The worker's constructor therefore cannot rely on the injected fields.
        TaskTroubleWorker instance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        BaseWorker_MembersInjector.injectWorkerPreferences(instance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(instance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, this.userPreferencesRepositoryProvider.get());
        // Worker-specific fields come last, after the base-class fields. This is the same order as
        // TaskTroubleWorker_MembersInjector.injectMembers.
        TaskTroubleWorker_MembersInjector.injectRejectReasonsApi(instance, this.rejectReasonsApiProvider.get());
        TaskTroubleWorker_MembersInjector.injectCancellationTaskHandler(instance, this.cancellationTaskHandlerProvider.get());
        return instance;
    }

    public static TaskTroubleWorker_Factory create(me.Provider<Context> contextProvider2, me.Provider<WorkerParameters> workerParamsProvider2, me.Provider<WorkerPreferences> workerPreferencesProvider2, me.Provider<Gson> gsonProvider2, me.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, me.Provider<RejectReasonsApi> rejectReasonsApiProvider2, me.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider2) {
        return new TaskTroubleWorker_Factory(contextProvider2, workerParamsProvider2, workerPreferencesProvider2, gsonProvider2, userPreferencesRepositoryProvider2, rejectReasonsApiProvider2, cancellationTaskHandlerProvider2);
    }

    /**
     * Returns the worker without any injected fields.
     */
    public static TaskTroubleWorker newInstance(Context context, WorkerParameters workerParams) {
        return new TaskTroubleWorker(context, workerParams);
    }
}
