/*
 * Fills the injectable fields of a LoadRejectReasonsWorker that already exists. It holds providers
 * only for the four injected fields, and none for Context or WorkerParameters, because
 * construction happens elsewhere. injectMembers reads each provider once per call and writes the
 * fields in the same order as LoadRejectReasonsWorker_Factory.get(), so both paths leave the
 * worker in the same state.
 */
package ru.renlero.flex.cysavex.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import cysavex.CysaVexRepository;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;

import app.settings.UserSettingsProvider;

public final class LoadRejectReasonsWorker_MembersInjector implements MembersInjector<LoadRejectReasonsWorker> {
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<CysaVexRepository> cysaVexRepositoryProvider;
    private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

    /**
     * The parameter order matches create() below. Because each Provider has a distinct type
     * argument, passing them in the wrong order fails to compile rather than binding the wrong
     * field.
     */
    public LoadRejectReasonsWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<CysaVexRepository> cysaVexRepositoryProvider2) {
        this.workerPreferencesProvider = workerPreferencesProvider2;
        this.gsonProvider = gsonProvider2;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider2;
        this.cysaVexRepositoryProvider = cysaVexRepositoryProvider2;
    }

    public static MembersInjector<LoadRejectReasonsWorker> create(javax.inject.Provider<WorkerPreferences> workerPreferencesProvider2, javax.inject.Provider<Gson> gsonProvider2, javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider2, javax.inject.Provider<CysaVexRepository> cysaVexRepositoryProvider2) {
        return new LoadRejectReasonsWorker_MembersInjector(workerPreferencesProvider2, gsonProvider2, userPreferencesRepositoryProvider2, cysaVexRepositoryProvider2);
    }

    /**
     * Calling this twice on the same worker overwrites each field with whatever the providers
     * return on the second call.
     */
    public void injectMembers(LoadRejectReasonsWorker instance) {
        BaseWorker_MembersInjector.injectWorkerPreferences(instance, this.workerPreferencesProvider.get());
        BaseRequestWorker_MembersInjector.injectGson(instance, this.gsonProvider.get());
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, this.userPreferencesRepositoryProvider.get());
        injectCysaVexRepository(instance, this.cysaVexRepositoryProvider.get());
    }

    /**
     * Static so the factory can set this one field without holding an injector instance. It writes
     * the field directly with no null check, so the field must stay visible from this package.
     */
    public static void injectCysaVexRepository(LoadRejectReasonsWorker instance, CysaVexRepository cysaVexRepository) {
        instance.cysaVexRepository = cysaVexRepository;
    }
}
