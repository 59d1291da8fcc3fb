/*
 * Declares what the root component exposes: context, worker helpers, JSON, Retrofit, task storage,
 * settings, feature flags, location and clock services, each marked @NotNull. The two default
 * methods build a TaskCompleteTasksInteractor from taskDao(). completeTasksInteractor delegates to
 * provideTasksLocalSource, so each call of either one creates a new interactor.
 */
package app.component;

import android.content.Context;

import app.db.tasks.TaskStorage;
import app.taskcompletedomain.TaskCompleteTasksInteractor;
import app.settings.UserSettingsProvider;

import com.google.gson.Gson;

import tracking.location.impl.LocationRepository;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.FeatureFlagCheckerImpl;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.WorkerHelper;

import time.ClockService;

public interface AppComponent {

    @NotNull
    Context appContext();

    @NotNull
    WorkerHelper workerHelper();
    @NotNull
    WorkerPreferences workerPreferences();
    @NotNull
    Gson gson();
    @NotNull
    Retrofit retrofit();

    @NotNull
    TaskStorage taskDao();
    @NotNull
    UserSettingsProvider userPreferencesRepository();
    @NotNull
    FeatureFlagCheckerImpl getFeatureFlagChecker();
    @NotNull
    LocationRepository getHwService();
    @NotNull
    ClockService session();
    /**
     * The tasks store for the task-complete feature, under both names the root component serves it.
     */
    @NotNull
    default TaskCompleteTasksInteractor provideTasksLocalSource() {
        // A new interactor wraps whatever taskDao() returns on this call; nothing here caches it.
        return new TaskCompleteTasksInteractor(taskDao());
    }
    @NotNull
    default TaskCompleteTasksInteractor completeTasksInteractor() {
        // Delegating keeps both names on one construction path, so an override of
        // provideTasksLocalSource changes both.
        return provideTasksLocalSource();
    }

}
