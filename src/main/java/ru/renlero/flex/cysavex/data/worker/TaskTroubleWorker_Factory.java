/*
 * Builds TaskTroubleWorker objects for Dagger in two steps: it constructs the worker from a
 * Context and WorkerParameters, then writes five further dependencies into its fields. Seven
 * providers are kept from construction, and each is read once per get() call. The worker
 * preferences, Gson and user settings are set first, through the base worker injectors, followed
 * by the worker's own RejectReasonsApi and CancellationTaskHandler fields. Apart from those last
 * two dependencies, it follows the same path as LoadRejectReasonsWorker_Factory.
 */
package ru.renlero.flex.cysavex.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.cysavex.data.RejectReasonsApi;

import app.settings.UserSettingsProvider;

import app.tasks2.CancellationTaskHandler;

public final class TaskTroubleWorker_Factory implements Factory<TaskTroubleWorker> {
    private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<RejectReasonsApi> rejectReasonsApiProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<WorkerParameters> workerParamsProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

    /**
     * The argument order is context, worker parameters, the three dependencies written through the
     * base injectors, then the two worker-specific ones. create() relies on this exact order, and
     * because every Provider has a distinct type argument, a swapped argument fails to compile.
     */
    public TaskTroubleWorker_Factory(javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<WorkerParameters> workerParamsProvider2, javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<RejectReasonsApi> rejectReasonsApiProvider2, javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider2) {
        this.contextProvider = contextProvider2;
        this.workerParamsProvider = workerParamsProvider2;
        this.workerPreferencesProvider = workerPreferencesProvider2;
        this.gsonProvider = gsonProvider2;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider2;
        this.rejectReasonsApiProvider = rejectReasonsApiProvider2;
        this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider2;
    }

    @Override // dagger.internal.Factory
    public TaskTroubleWorker get() {
        // Only the two constructor arguments are needed here, and every later line writes a field
        // on the worker that has already been built.
        TaskTroubleWorker instance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        BaseWorker_MembersInjector.injectWorkerPreferences(instance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(instance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, this.userPreferencesRepositoryProvider.get());
        // The RejectReasonsApi is set before the CancellationTaskHandler, matching
        // TaskTroubleWorker_MembersInjector.injectMembers. Each setter only assigns its own field,
        // so neither call depends on the other.
        TaskTroubleWorker_MembersInjector.injectRejectReasonsApi(instance, this.rejectReasonsApiProvider.get());
        TaskTroubleWorker_MembersInjector.injectCancellationTaskHandler(instance, this.cancellationTaskHandlerProvider.get());
        return instance;
    }

    public static TaskTroubleWorker_Factory create(javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<WorkerParameters> workerParamsProvider2, javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<RejectReasonsApi> rejectReasonsApiProvider2, javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider2) {
        return new TaskTroubleWorker_Factory(contextProvider2, workerParamsProvider2, workerPreferencesProvider2, gsonProvider2, userPreferencesRepositoryProvider2, rejectReasonsApiProvider2, cancellationTaskHandlerProvider2);
    }

    /**
     * Static so the worker can be built without a factory instance. It does no field injection, so
     * a caller using it alone gets a worker with all five injected fields unset.
     */
    public static TaskTroubleWorker newInstance(Context context, WorkerParameters workerParams) {
        return new TaskTroubleWorker(context, workerParams);
    }
}
