/*
 * Wires the common-feature presenter factories from one CommonFeatureDependencies. The constructor
 * wraps each dependency getter in a small provider, hands those providers to four presenter
 * factories and stores the factories in public fields. Each nested provider reads its value from
 * the dependencies on every get call and passes it through Preconditions.checkNotNullFromComponent
 * before returning it, so nothing is fetched until a factory asks. The error-sender and router
 * providers are built once and shared by all four factories, and the schedulers provider is shared
 * by the app-chooser and map factories.
 */
package app.commonfeature.unreadcount;

import app.navigation3.NavigationAppChooserPresenter;
import app.scheduling.SchedulersComponent;

import dagger.internal.Preconditions;

import reporting.UnknownErrorSender;

import ru.renlero.flex.commonfeature.presentation.appchooser.AppChooserPresenter_Factory;
import ru.renlero.flex.commonfeature.presentation.calendar.DatePickerPresenterFactory;
import ru.renlero.flex.commonfeature.presentation.map.TaskMapPresenterFactory;
import ru.renlero.flex.commonfeature.presentation.photopreview.PhotoPreviewProvider;
import ru.renlero.flex.navigation.core.router.Router;

import tracking.location.impl.LocationRepository;

public final class CommonFeatureModule {
    /**
     * The four factory fields are filled once by the constructor and are public and non-final, so
     * outside code can read or replace them.
     */
    public AppChooserPresenter_Factory appChooserPresenter;

    public PhotoPreviewProvider photoPreviewPresenter;

    public DatePickerPresenterFactory calendarPresenter;

    public TaskMapPresenterFactory mapPresenter;

    public CommonFeatureModule(CommonFeatureDependencies dependencies) {
        // These two providers are created once and shared by all four factories, so every
        // presenter gets its error sender and router through the same provider objects.
        UnknownErrorSenderProvider unknownErrorSenderProvider = new UnknownErrorSenderProvider(dependencies);
        RouterProvider routerProvider = new RouterProvider(dependencies);

        this.photoPreviewPresenter = new PhotoPreviewProvider(unknownErrorSenderProvider, routerProvider);
        
        // ErrorHandlerProvider returns the NavigationAppChooserPresenter from getSession and goes
        // only to the app-chooser factory. The schedulers provider created next is also reused by
        // the map factory.
        ErrorHandlerProvider errorHandlerProvider = new ErrorHandlerProvider(dependencies);
        SchedulersFactoryProvider schedulersFactoryProvider = new SchedulersFactoryProvider(dependencies);
        this.appChooserPresenter =
                new AppChooserPresenter_Factory(
                        errorHandlerProvider,
                        schedulersFactoryProvider,
                        unknownErrorSenderProvider,
                        routerProvider);

        this.calendarPresenter = new DatePickerPresenterFactory(unknownErrorSenderProvider, routerProvider);
        
        // The map factory is the only one given a DataStoreProvider, which returns the
        // LocationRepository from getHwService.
        this.mapPresenter = new TaskMapPresenterFactory(
                new DataStoreProvider(dependencies),
                schedulersFactoryProvider,
                unknownErrorSenderProvider,
                routerProvider
        );
    }

    public static final class UnknownErrorSenderProvider implements javax.inject.Provider {
        public final CommonFeatureDependencies dependencies;

        public UnknownErrorSenderProvider(CommonFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            UnknownErrorSender unknownErrorSender = dependencies.getUnknownErrorSender();
            // checkNotNullFromComponent throws a NullPointerException when a dependency getter
            // returns null despite its @NotNull mark, so a presenter never receives null. The
            // other providers below follow the same pattern.
            Preconditions.checkNotNullFromComponent(unknownErrorSender);
            return unknownErrorSender;
        }
    }

    public static final class RouterProvider implements javax.inject.Provider {
        public final CommonFeatureDependencies dependencies;

        public RouterProvider(CommonFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Router router = dependencies.router();
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    public static final class DataStoreProvider implements javax.inject.Provider {
        public final CommonFeatureDependencies dependencies;

        public DataStoreProvider(CommonFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            LocationRepository locationRepository = dependencies.getHwService();
            Preconditions.checkNotNullFromComponent(locationRepository);
            return locationRepository;
        }
    }

    public static final class ErrorHandlerProvider implements javax.inject.Provider {
        public final CommonFeatureDependencies dependencies;

        public ErrorHandlerProvider(CommonFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            NavigationAppChooserPresenter session = dependencies.getSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }

    public static final class SchedulersFactoryProvider implements javax.inject.Provider {
        public final CommonFeatureDependencies dependencies;

        public SchedulersFactoryProvider(CommonFeatureDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            SchedulersComponent schedulersFactory = dependencies.schedulersFactory();
            Preconditions.checkNotNullFromComponent(schedulersFactory);
            return schedulersFactory;
        }
    }
}
