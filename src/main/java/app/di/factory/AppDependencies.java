/*
 * Contract the host must fulfil so that AppComponent can build the giveout graph, with one
 * accessor behind each AppComponent provider. Every return is marked @NotNull, and AppComponent's
 * providers enforce this on each get.
 */
package app.di.factory;

import android.content.Context;

import app.box.mapping.BoxDbMapper;
import app.context.TasksPreferences;
import app.db.tasks.TaskStore;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;

import reporting.UnknownErrorSender;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.flex.navigation.core.router.Router;

import time.ClockService;

import tracking.location.impl.LocationRepository;

public interface AppDependencies {
    @NotNull
    Context appContext();
    
    @NotNull
    TasksPreferences dataStore();
    
    @NotNull
    LocationRepository locationRepository();
    
    @NotNull
    TaskStore taskStore();
    
    /**
     * BoxDbMapperProvider reads this accessor to obtain its BoxDbMapper.
     */
    @NotNull
    BoxDbMapper getSettings();
    
    @NotNull
    Retrofit retrofit();
    
    @NotNull
    Router router();
    
    @NotNull
    SchedulersComponent schedulersFactory();
    
    /**
     * Supplies the ClockService that ClockServiceProvider returns.
     */
    @NotNull
    ClockService session();
    
    @NotNull
    UnknownErrorSender getUnknownErrorSender();
    
    @NotNull
    UserSettingsProvider userPreferencesRepository();
}
