/*
 * Declares the objects a component exposes to dependent code: system services, WorkManager, Gson,
 * Retrofit, storage, scheduling and settings objects. Every method is marked @NotNull; provider
 * classes in this package wrap several of them and enforce that at runtime with Dagger's null
 * check.
 */
package app.di6;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;

import app.context.TasksPreferences;
import app.db.tasks.TrackingPointDao;
import app.scheduling.SchedulersComponent;
import app.settings.StateMachineEventsApi;
import app.settings.UserSettingsProvider;

import com.google.gson.Gson;

import location.EventTracker;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.config.UserConfigManagerImpl;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import time.ClockService;

public interface AppComponent {
    @NotNull
    NotificationManager notificationManager();

    @NotNull
    EventTracker eventTracker();

    @NotNull
    WorkManager workManager();

    /**
     * Returns a ClockService; LocalStorageProvider supplies it under that type.
     */
    @NotNull
    ClockService session();

    @NotNull
    StateMachineEventsApi activityStateMachineInteractor();
    @NotNull
    Context appContext();
    @NotNull
    Gson gson();
    @NotNull
    UserConfigManagerImpl getUserConfigManager();
    /**
     * Returns a TrackingPointDao, supplied onward by ApiServiceProvider.
     */
    @NotNull
    TrackingPointDao apiService();
    @NotNull
    TasksPreferences router2();
    @NotNull
    Retrofit retrofit();
    @NotNull
    SchedulersComponent schedulersFactory();
    @NotNull
    UserSettingsProvider userPreferencesRepository();

    @NotNull
    WorkerPreferences workerPreferences();
}
