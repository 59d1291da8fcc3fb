/*
 * Declares the values that CysaVexComponent pulls from the app when it builds its graph. Every
 * accessor is marked @NotNull, and the component's nested providers call these accessors again on
 * each get(). Go by the return types rather than the accessor names: for example,
 * getNetworkConfig() returns a TaskStorage and session() returns a ClockService.
 */
package app.di4;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import app.clientreturn.mapping.ClientReturnItemMapper;
import app.db.tasks.TaskStorage;
import app.di9.DeliveryItemMapper;
import app.mapping2.TaskTypeMapper;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;

import taskcomplete.impl.TaskErrorHandler;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.navigation.core.router.Router;

import time.ClockService;

import reporting.UnknownErrorSender;

/**
 * CysaVexComponent.Dependencies extends this interface and adds no members, so an object of either
 * type satisfies the component's constructor.
 */
public interface AppDependencies {
    
    @NotNull Context appContext();
    @NotNull androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory();
    @NotNull SchedulersComponent schedulersFactory();
    @NotNull DeliveryItemMapper getAuthRepository();
    @NotNull Gson gson();
    @NotNull TaskStorage getNetworkConfig();
    @NotNull TaskErrorHandler cancellationTaskHandler();
    @NotNull Retrofit retrofit();
    @NotNull TaskTypeMapper getEventBus();
    @NotNull WorkerHelper workerHelper();
    @NotNull WorkerPreferences workerPreferences();
    @NotNull ClientReturnItemMapper getCacheStorage();
    @NotNull UnknownErrorSender getUnknownErrorSender();
    @NotNull Router router();
    @NotNull ClockService session();
    @NotNull UserSettingsProvider userPreferencesRepository();
}
