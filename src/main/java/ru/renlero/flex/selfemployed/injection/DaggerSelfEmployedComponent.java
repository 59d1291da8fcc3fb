/*
 * Builds the object graph for the self-employed tax screens from one SelfEmployedDependencies. The
 * constructor first creates adapters over that dependency object. It then threads them through use
 * case factories, mappers and range loaders into five presenter factories kept in public fields.
 * The nested providers keep only the dependencies reference and call it inside get(). A null from
 * SelfEmployedDependencies therefore surfaces as a NullPointerException from
 * checkNotNullFromComponent when a provider is read, not when the providers are created.
 */
package ru.renlero.flex.selfemployed.injection;

import android.content.Context;

import app.selfemployed2.BindStatusUseCaseFactory;
import app.selfemployed2.SelfEmployedApiProvider;
import app.selfemployed2.SelfEmployedDependencies;
import app.selfemployed2.SelfEmployedUseCaseFactory;
import app.selfemployed2.SydaTixUseCaseFactory;
import app.selfemployed2.TaxCheckUseCaseFactory;
import app.selfemployed2.TaxSummaryFactory;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw_MapperToBindStatusResponse_Factory;
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory;
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckRaw_MapperToTaxCheck_Factory;
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckResponseRaw_MapperToTaxCheckList_Factory;
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixRaw_MapperToSydaTix_Factory;
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw_MapperToSydaTixList_Factory;
import ru.renlero.flex.selfemployed.presentation.tax.changephone.TaxChangePhonePresenterFactory;
import ru.renlero.flex.selfemployed.presentation.tax.checkdetails.TaxCheckDetailsPresenterFactory;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter_Factory;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.settings.TaxCheckSettingsPresenter_Factory;
import ru.renlero.flex.selfemployed.presentation.tax.notificationlist.SydaTixListPresenter_Factory;

import reporting.UnknownErrorSender;
import app.factory.ModuleProviderFactory;
import app.settings.UserSettingsProvider;
import app.tax.RangeLoaderFactory;
import app.tax.RangeSourceFactory;

/**
 * Wires the self-employed tax screens. Each field is a provider or presenter factory, built once
 * in the constructor from the given dependencies.
 */
public final class DaggerSelfEmployedComponent implements SelfEmployedComponent {

    /**
     * Passed unchanged to each of the five nested providers.
     */
    public final SelfEmployedDependencies dependencies;

    public ContextProvider contextProvider;

    public RouterProvider routerProvider;

    public UnknownErrorSenderProvider unknownErrorSenderProvider;

    /**
     * Built on the local RetrofitProvider and handed to BindStatusUseCaseFactory,
     * TaxCheckUseCaseFactory, SydaTixUseCaseFactory and TaxSummaryFactory.
     */
    public SelfEmployedApiProvider selfEmployedApiProvider;

    /**
     * Holds the SelfEmployedUseCaseFactory that wraps BindStatusUseCaseFactory.
     */
    public SelfEmployedUseCaseFactory taxDataRepository;

    /**
     * Holds the RangeLoaderFactory built over TaxCheckUseCaseFactory.
     */
    public RangeLoaderFactory taxChecklistUseCase;

    /**
     * Passed to BindStatusUseCaseFactory and to the settings and check list presenter factories.
     */
    public UserPreferencesProvider userPreferencesProvider;

    /**
     * Given to BindStatusUseCaseFactory, TaxCheckUseCaseFactory and SydaTixUseCaseFactory.
     */
    public DebugSharedPreferences_Factory sharedPreferencesFactory;

    /**
     * Every one of the five presenter factories takes unknownErrorSenderProvider and
     * routerProvider as its last two arguments.
     */
    public TaxCheckListPresenter_Factory checklistPresenterFactory;

    public TaxCheckSettingsPresenter_Factory checklistSettingsFactory;

    public TaxCheckDetailsPresenterFactory checkDetailsFactory;

    public TaxChangePhonePresenterFactory changePhoneFactory;

    /**
     * The one presenter factory fed by the notification and tax summary chain instead of
     * taxDataRepository.
     */
    public SydaTixListPresenter_Factory notificationListFactory;

    /**
     * Order matters here. Every factory receives its inputs by reference, so each one must be
     * created before anything that takes it. Passing a field that is still null would capture
     * null.
     */
    public DaggerSelfEmployedComponent(SelfEmployedDependencies dependencies) {
        this.dependencies = dependencies;
        // Kept local because only the API provider uses it.
        final RetrofitProvider retrofitProvider = new RetrofitProvider(dependencies);
        // Creating RetrofitProvider calls no dependency method; dependencies.retrofit() runs only
        // inside its get().
        selfEmployedApiProvider = new SelfEmployedApiProvider(retrofitProvider);
        userPreferencesProvider = new UserPreferencesProvider(dependencies);
        contextProvider = new ContextProvider(dependencies);
        // Needs contextProvider, which is assigned just above.
        sharedPreferencesFactory = DebugSharedPreferences_Factory.create(contextProvider);
        // A local factory, reachable only through taxDataRepository. Its two mappers come from
        // their own create() calls.
        BindStatusUseCaseFactory bindStatusUseCaseFactory = new BindStatusUseCaseFactory(
                selfEmployedApiProvider,
                userPreferencesProvider,
                BindStatusResponseRaw_MapperToBindStatusResponse_Factory.create(),
                NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory.create(),
                sharedPreferencesFactory
        );
        // Shared by the settings, check list, check details and change phone presenter factories.
        taxDataRepository = new SelfEmployedUseCaseFactory(
                bindStatusUseCaseFactory
        );
        // Created after the repository but before the first presenter factory that takes them.
        unknownErrorSenderProvider = new UnknownErrorSenderProvider(dependencies);
        routerProvider = new RouterProvider(dependencies);
        // Besides the check list factory, this is the only presenter factory that also takes
        // userPreferencesProvider.
        checklistSettingsFactory = new TaxCheckSettingsPresenter_Factory(
                taxDataRepository,
                userPreferencesProvider,
                unknownErrorSenderProvider,
                routerProvider
        );
        // The check list mapper wraps the single-check mapper; both are new create() results.
        TaxCheckUseCaseFactory checklistLoaderUseCaseFactory = new TaxCheckUseCaseFactory(
                selfEmployedApiProvider,
                TaxCheckResponseRaw_MapperToTaxCheckList_Factory.create(
                        TaxCheckRaw_MapperToTaxCheck_Factory.create()
                ),
                sharedPreferencesFactory
        );
        // Wraps the check loader and feeds only the check list presenter.
        taxChecklistUseCase = new RangeLoaderFactory(
                checklistLoaderUseCaseFactory
        );
        // ModuleProviderFactory is built inline from contextProvider and is not kept in a field.
        checklistPresenterFactory = new TaxCheckListPresenter_Factory(
                taxChecklistUseCase,
                taxDataRepository,
                userPreferencesProvider,
                ModuleProviderFactory.create(contextProvider),
                unknownErrorSenderProvider,
                routerProvider
        );
        // The details and change phone factories receive the same three inputs in the same order:
        // the shared use case factory, the error sender provider and the router provider.
        checkDetailsFactory = new TaxCheckDetailsPresenterFactory(
                taxDataRepository,
                unknownErrorSenderProvider,
                routerProvider
        );
        changePhoneFactory = new TaxChangePhonePresenterFactory(
                taxDataRepository,
                unknownErrorSenderProvider,
                routerProvider
        );
        // Notifications and tax summary both read from the same API provider and feed one
        // RangeSourceFactory.
        SydaTixUseCaseFactory notificationUseCaseFactory = new SydaTixUseCaseFactory(
                selfEmployedApiProvider,
                SydaTixResponseRaw_MapperToSydaTixList_Factory.create(
                        SydaTixRaw_MapperToSydaTix_Factory.create()
                ),
                sharedPreferencesFactory
        );
        // Takes only the API provider, with no mapper and no sharedPreferencesFactory, unlike the
        // other use case factories here.
        TaxSummaryFactory taxSummaryFactory = new TaxSummaryFactory(
                selfEmployedApiProvider
        );
        RangeSourceFactory rangeSourceFactory = new RangeSourceFactory(
                notificationUseCaseFactory,
                taxSummaryFactory
        );
        // Takes neither taxDataRepository nor userPreferencesProvider; its data arrives only
        // through rangeSourceFactory.
        notificationListFactory = new SydaTixListPresenter_Factory(
                rangeSourceFactory,
                unknownErrorSenderProvider,
                routerProvider
        );
    }

    /**
     * The nested providers adapt SelfEmployedDependencies. Each get() calls the dependency method
     * again and stores nothing.
     */
    public static final class UserPreferencesProvider implements javax.inject.Provider {

        public final SelfEmployedDependencies dependencies;

        public UserPreferencesProvider(SelfEmployedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Declared as a raw javax.inject.Provider, so get() is typed Object, and the compiler does
         * not check what a consumer takes from it.
         */
        @Override
        public Object get() {
            UserSettingsProvider userPreferences = dependencies.userPreferencesRepository();
            // Throws NullPointerException if userPreferencesRepository() returned null, so a
            // missing dependency fails on first read and not when the component is built.
            dagger.internal.Preconditions.checkNotNullFromComponent(userPreferences);
            return userPreferences;
        }
    }

    /**
     * Read only by SelfEmployedApiProvider.
     */
    public static final class RetrofitProvider implements javax.inject.Provider {

        public final SelfEmployedDependencies dependencies;

        public RetrofitProvider(SelfEmployedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Retrofit retrofit = dependencies.retrofit();
            // A null Retrofit stops here with a NullPointerException before it is returned to any
            // caller.
            dagger.internal.Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Read through get() by DebugSharedPreferences_Factory and by the ModuleProviderFactory built
     * for the check list presenter, the two places contextProvider is passed.
     */
    public static final class ContextProvider implements javax.inject.Provider {

        public final SelfEmployedDependencies dependencies;

        public ContextProvider(SelfEmployedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Context context = dependencies.appContext();
            dagger.internal.Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    public static final class RouterProvider implements javax.inject.Provider {

        public final SelfEmployedDependencies dependencies;

        public RouterProvider(SelfEmployedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Router router = dependencies.router();
            dagger.internal.Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    public static final class UnknownErrorSenderProvider implements javax.inject.Provider {

        public final SelfEmployedDependencies dependencies;

        public UnknownErrorSenderProvider(SelfEmployedDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // getUnknownErrorSender() is called on each get(), and a null result throws here.
            UnknownErrorSender unknownErrorSender = dependencies.getUnknownErrorSender();
            dagger.internal.Preconditions.checkNotNullFromComponent(unknownErrorSender);
            return unknownErrorSender;
        }
    }
}
