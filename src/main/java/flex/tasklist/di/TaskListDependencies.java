/*
 * Declares what the host must supply to TaskListComponent: one no-argument accessor per object,
 * each marked @NotNull. The annotation is not enforced at runtime, so the component's providers
 * check each result for null again when they call these accessors.
 */
package flex.tasklist.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import bind.SelfEmployedStatusUseCaseImpl;

import app.calendar.CalendarInteractor;

import app.car.repository.CarInfoRepositoryImpl;

import app.courier2.CourierShiftRepository;

import app.caltadex.GiveoutTaskDistanceUseCase;
import app.caltadex.ShiftRepository;
import app.caltadex.ShiftTaskRepository;

import reporting.UnknownErrorSender;

import app.valmezo.PlayerControl;

import app.navigation3.NavigationAppChooserPresenter;

import org.jetbrains.annotations.NotNull;

import app.releasenotes.ReleaseNotesRepositoryImpl;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.FeatureFlagCheckerImpl;
import ru.renlero.flex.base.data.location.LatLngExtractor;
import ru.renlero.flex.navigation.core.router.Router;

import app.scheduling.SchedulersComponent;

import app.settings.UserSettingsProvider;

import app.db.tasks.TaskStore;

import tracking.location.impl.LocationRepository;

public interface TaskListDependencies {
    @NotNull
    Context appContext();

    @NotNull
    PlayerControl playerControl();

    @NotNull
    ViewModelProvider.Factory getViewModelFactory();

    @NotNull
    FeatureFlagCheckerImpl getFeatureFlagChecker();

    /**
     * Returns a LocationRepository, which the component passes only to the repository factory.
     */
    @NotNull
    LocationRepository getHwService();

    @NotNull
    TaskStore taskStore();

    @NotNull
    NavigationAppChooserPresenter getSession();

    @NotNull
    CalendarInteractor calendarInteractor();

    @NotNull
    UnknownErrorSender getUnknownErrorSender();

    @NotNull
    SelfEmployedStatusUseCaseImpl selfEmployedStatusUseCase();

    @NotNull
    ReleaseNotesRepositoryImpl releaseNotesRepository();

    @NotNull
    ShiftRepository getGiveoutRepository();

    @NotNull
    CarInfoRepositoryImpl carInfoRepository();

    @NotNull
    CourierShiftRepository courierShiftRepository();

    @NotNull
    GiveoutTaskDistanceUseCase giveoutInteractor();

    @NotNull
    ShiftTaskRepository shiftTaskRepository();

    /**
     * Called again for each presenter and view model the component creates, since nothing caches
     * it.
     */
    @NotNull
    Router router();

    @NotNull
    SchedulersComponent schedulersFactory();

    @NotNull
    LatLngExtractor latLngExtractor();

    /**
     * The only input to the component's ApiProvider.
     */
    @NotNull
    Retrofit retrofit();

    @NotNull
    UserSettingsProvider userPreferencesRepository();
}
