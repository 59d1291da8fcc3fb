/*
 * Builds LoadRejectReasonsWorker objects for Dagger in two steps: it constructs the worker from a
 * Context and WorkerParameters, then writes four more dependencies into its fields. The six
 * providers are stored at construction, and each is read once per get() call, so every worker
 * receives whatever each provider returns at that moment. Field injection runs through the
 * BaseWorker and BaseRequestWorker injectors first, then sets the CysaVexRepository field through
 * LoadRejectReasonsWorker_MembersInjector.
 */
package ru.renlero.flex.cysavex.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import cysavex.CysaVexRepository;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.settings.UserSettingsProvider;

public final class LoadRejectReasonsWorker_Factory implements Factory<LoadRejectReasonsWorker> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<CysaVexRepository> cysaVexRepositoryProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<WorkerParameters> workerParamsProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

    /**
     * Parameters arrive as the two constructor inputs followed by the four injected ones, not in
     * the order the fields are declared. create() passes them through in this same order, so any
     * change must be made in both places.
     */
    public LoadRejectReasonsWorker_Factory(javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<WorkerParameters> workerParamsProvider2, javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<CysaVexRepository> cysaVexRepositoryProvider2) {
        this.contextProvider = contextProvider2;
        this.workerParamsProvider = workerParamsProvider2;
        this.workerPreferencesProvider = workerPreferencesProvider2;
        this.gsonProvider = gsonProvider2;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider2;
        this.cysaVexRepositoryProvider = cysaVexRepositoryProvider2;
    }

    @Override // dagger.internal.Factory
    public LoadRejectReasonsWorker get() {
        // newInstance only supplies what the constructor needs, and the injected fields stay unset
        // until the lines below run, so the worker must not be handed out before they finish.
        LoadRejectReasonsWorker instance = newInstance(this.contextProvider.get(), this.workerParamsProvider.get());
        // These are the same setter calls that
        // LoadRejectReasonsWorker_MembersInjector.injectMembers makes, in the same order, so both
        // paths fill the fields alike.
        BaseWorker_MembersInjector.injectWorkerPreferences(instance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(instance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, this.userPreferencesRepositoryProvider.get());
        LoadRejectReasonsWorker_MembersInjector.injectCysaVexRepository(instance, this.cysaVexRepositoryProvider.get());
        return instance;
    }

    public static LoadRejectReasonsWorker_Factory create(javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<WorkerParameters> workerParamsProvider2, javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<CysaVexRepository> cysaVexRepositoryProvider2) {
        return new LoadRejectReasonsWorker_Factory(contextProvider2, workerParamsProvider2, workerPreferencesProvider2, gsonProvider2, userPreferencesRepositoryProvider2, cysaVexRepositoryProvider2);
    }

    public static LoadRejectReasonsWorker newInstance(Context context, WorkerParameters workerParams) {
        return new LoadRejectReasonsWorker(context, workerParams);
    }
}
