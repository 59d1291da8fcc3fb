/*
 * Injects the five field dependencies of a TaskTroubleWorker that has already been built. The
 * constructor stores one provider per field, and injectMembers reads each provider once and passes
 * the value to a static setter: three setters live in the base worker injectors and two here. The
 * two local setters are also called directly by TaskTroubleWorker_Factory.get(), so they must stay
 * public and static.
 */
package ru.renlero.flex.cysavex.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.cysavex.data.RejectReasonsApi;

import app.settings.UserSettingsProvider;

import app.tasks2.CancellationTaskHandler;

public final class TaskTroubleWorker_MembersInjector implements MembersInjector<TaskTroubleWorker> {
    private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<RejectReasonsApi> rejectReasonsApiProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

    /**
     * Unlike the factory, it takes no Context or WorkerParameters provider, because it never
     * constructs the worker.
     */
    public TaskTroubleWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<RejectReasonsApi> rejectReasonsApiProvider2, javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider2) {
        this.workerPreferencesProvider = workerPreferencesProvider2;
        this.gsonProvider = gsonProvider2;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider2;
        this.rejectReasonsApiProvider = rejectReasonsApiProvider2;
        this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider2;
    }

    public static MembersInjector<TaskTroubleWorker> create(javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<RejectReasonsApi> rejectReasonsApiProvider2, javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider2) {
        return new TaskTroubleWorker_MembersInjector(workerPreferencesProvider2, gsonProvider2, userPreferencesRepositoryProvider2, rejectReasonsApiProvider2, cancellationTaskHandlerProvider2);
    }

    /**
     * The order mirrors the factory, with the base fields first and then the API and the handler.
     * Each call fetches a value from its provider again, so repeated calls may replace values set
     * earlier.
     */
    public void injectMembers(TaskTroubleWorker instance) {
        BaseWorker_MembersInjector.injectWorkerPreferences(instance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(instance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, this.userPreferencesRepositoryProvider.get());
        injectRejectReasonsApi(instance, this.rejectReasonsApiProvider.get());
        injectCancellationTaskHandler(instance, this.cancellationTaskHandlerProvider.get());
    }

    /**
     * Assigns the handler directly with no null check, replacing any value already set.
     */
    public static void injectCancellationTaskHandler(TaskTroubleWorker instance, CancellationTaskHandler cancellationTaskHandler) {
        instance.cancellationTaskHandler = cancellationTaskHandler;
    }

    /**
     * A plain field write, like the handler setter above, and used by both the factory and
     * injectMembers.
     */
    public static void injectRejectReasonsApi(TaskTroubleWorker instance, RejectReasonsApi rejectReasonsApi) {
        instance.rejectReasonsApi = rejectReasonsApi;
    }
}
