/*
 * Builds the account feature's object graph by hand from an AppComponent. The constructor creates
 * nested Provider classes that each forward to one AppComponent accessor and reject null. It then
 * chains them into ApiProvider, AccountRepositoryFactory and ProfileMenuProvider, and on into the
 * personal-data and learning-materials presenter factories. The constructor's order matters
 * because each factory receives providers assigned a few lines earlier, so a field read before its
 * assignment would still be null.
 */
package ru.renlero.flex.account.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import account.factory.AccountRepositoryFactory;
import account.factory.ApiProvider;
import account.factory.AppComponent;
import account.factory.ProfileMenuProvider;

import app.context.ContextBoundProvider;
import app.context.TasksPreferences;
import app.delivery.DeliveryMethods;
import app.delivery.DeliveryMethodsProvider;
import app.factory.ModuleProviderFactory;
import app.screen.ScreenState;
import app.settings.UserSettingsProvider;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import unread.UnreadCountManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.flex.account.presentation.learningmaterials.LearningMaterialsPresenterFactory;
import ru.renlero.flex.account.presentation.personaldata.PresenterFactory;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.navigation.core.router.Router;

import reporting.UnknownErrorSender;

/**
 * Wires the account feature's presenters from AppComponent. The nested providers hold no instance
 * and read appComponent on every get(). Of the fields, only settingsProvider and
 * dataSourceProvider are wrapped with DoubleCheck.provider.
 */
public final class AccountComponent {

    /**
     * What the account screens take from the app graph; the root component implements it and
     * registers it under this key.
     */
    public interface Dependencies extends AppComponent {
        @NotNull
        default ViewModelProvider.Factory viewModelFactory() {
            return getViewModelFactory();
        }
    }

    /**
     * The single source every nested provider reads from; set once and never replaced.
     */
    public final AppComponent appComponent;
    /**
     * Created with type 0, so its get() yields AccountApi.
     */
    public ApiProvider apiProvider;
    public WorkerHelperProvider workerHelperProvider;
    public AuthSessionProvider authSessionProvider;
    public AppContextProvider appContextProvider;
    /**
     * Built from appContextProvider; after wrapping, the first get() result is cached and returned
     * on later calls.
     */
    public Provider<TasksPreferences> settingsProvider;
    public DebugSharedPreferences_Factory sharedPreferencesFactory;
    /**
     * Wraps the shared DeliveryMethodsProvider instance, so every read of this field returns one
     * cached DeliveryMethods.
     */
    public Provider<DeliveryMethods> dataSourceProvider;
    public UserPreferencesProvider userPreferencesProvider;
    /**
     * Despite the field name, this is a ProfileMenuProvider built from the repository factory and
     * the analytics tracker provider.
     */
    public ProfileMenuProvider presenterFactory;
    public PresenterFactory personalDataPresenter;
    public LearningMaterialsPresenterFactory learningMaterialsPresenter;
    public ViewModelFactoryProvider viewModelFactoryProvider;

    public AccountComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Local because only ApiProvider needs it; each AccountApi it builds asks the app graph
        // for Retrofit again.
        RetrofitProvider retrofitProvider = new RetrofitProvider(this.appComponent);
        this.apiProvider = new ApiProvider(retrofitProvider, 0);
        this.workerHelperProvider = new WorkerHelperProvider(this.appComponent);
        this.authSessionProvider = new AuthSessionProvider(this.appComponent);
        this.appContextProvider = new AppContextProvider(this.appComponent);
        // Settings are bound to the app context through appContextProvider, then wrapped with
        // DoubleCheck.provider.
        this.settingsProvider = DoubleCheck.provider(new ContextBoundProvider(this.appContextProvider));
        // Shares appContextProvider with settingsProvider and ModuleProviderFactory, so all three
        // use the same app context source.
        this.sharedPreferencesFactory = DebugSharedPreferences_Factory.create(this.appContextProvider);
        this.dataSourceProvider = DoubleCheck.provider(DeliveryMethodsProvider.InstanceHolder.instance);
        this.userPreferencesProvider = new UserPreferencesProvider(this.appComponent);
        // The seven providers must be assigned before this line, in the order the factory's
        // constructor expects.
        AccountRepositoryFactory accountRepositoryFactory = new AccountRepositoryFactory(this.apiProvider, this.workerHelperProvider, this.authSessionProvider, this.settingsProvider, this.sharedPreferencesFactory, this.dataSourceProvider, this.userPreferencesProvider);
        AnalyticsTrackerProvider analyticsTrackerProvider = new AnalyticsTrackerProvider(this.appComponent);
        this.presenterFactory = new ProfileMenuProvider(accountRepositoryFactory, analyticsTrackerProvider);
        ModuleProviderFactory moduleProviderFactory = ModuleProviderFactory.create(this.appContextProvider);
        // Both presenter factories below share this error sender provider and the router provider.
        UnknownErrorSenderProvider unknownErrorSenderProvider = new UnknownErrorSenderProvider(this.appComponent);
        RouterProvider router = new RouterProvider(this.appComponent);
        // Local copies of the fields; they refer to the same objects passed on to
        // PresenterFactory.
        ProfileMenuProvider profileMenuProvider = this.presenterFactory;
        UserPreferencesProvider userPreferencesProvider = this.userPreferencesProvider;
        // Builds personal-data presenters from the profile menu provider, user preferences, module
        // provider, error sender and router; the trailing 0 is passed as given.
        this.personalDataPresenter = new PresenterFactory(profileMenuProvider, userPreferencesProvider, moduleProviderFactory, unknownErrorSenderProvider, router, 0);
        this.learningMaterialsPresenter = new LearningMaterialsPresenterFactory(unknownErrorSenderProvider, router);
        // Created last; nothing else in the constructor depends on it.
        this.viewModelFactoryProvider = new ViewModelFactoryProvider(this.appComponent);
    }

    /**
     * Hands out the app graph's view model factory, which builds the profile's view model.
     */
    public static final class ViewModelFactoryProvider {
        public final AppComponent appComponent;

        public ViewModelFactoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Unlike the Provider classes below, this does not implement Provider and applies no null
         * check to what it returns.
         */
        public final ViewModelProvider.Factory provide() {
            return appComponent.getViewModelFactory();
        }
    }

    /**
     * Supplies the Router to both presenter factories; the router is fetched again from
     * appComponent on every get().
     */
    public static final class RouterProvider implements Provider<Router> {
        public final AppComponent appComponent;

        public RouterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Router get() {
            Router router = appComponent.router();
            // Throws a NullPointerException if the component returned null, and the same holds for
            // each sibling provider's check.
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    /**
     * Supplies the UnknownErrorSender shared by the personal-data and learning-materials presenter
     * factories.
     */
    public static final class UnknownErrorSenderProvider implements Provider<UnknownErrorSender> {
        public final AppComponent appComponent;

        public UnknownErrorSenderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final UnknownErrorSender get() {
            UnknownErrorSender unknownErrorSender = appComponent.getUnknownErrorSender();
            Preconditions.checkNotNullFromComponent(unknownErrorSender);
            return unknownErrorSender;
        }
    }

    /**
     * Despite the class name, it hands out the UnreadCountManager returned by analyticsTracker();
     * only ProfileMenuProvider receives it.
     */
    public static final class AnalyticsTrackerProvider implements Provider<UnreadCountManager> {
        public final AppComponent appComponent;

        public AnalyticsTrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final UnreadCountManager get() {
            UnreadCountManager analyticsTracker = appComponent.analyticsTracker();
            Preconditions.checkNotNullFromComponent(analyticsTracker);
            return analyticsTracker;
        }
    }

    /**
     * Read by both AccountRepositoryFactory and PresenterFactory through the
     * userPreferencesProvider field.
     */
    public static final class UserPreferencesProvider implements Provider<UserSettingsProvider> {
        public final AppComponent appComponent;

        public UserPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final UserSettingsProvider get() {
            UserSettingsProvider userSettingsProvider = appComponent.userPreferencesRepository();
            Preconditions.checkNotNullFromComponent(userSettingsProvider);
            return userSettingsProvider;
        }
    }

    /**
     * Its context feeds ContextBoundProvider, DebugSharedPreferences_Factory and
     * ModuleProviderFactory in the constructor.
     */
    public static final class AppContextProvider implements Provider<Context> {
        public final AppComponent appComponent;

        public AppContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Context get() {
            Context context = appComponent.appContext();
            Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    /**
     * Supplies the ScreenState returned by authSession(); only AccountRepositoryFactory receives
     * it.
     */
    public static final class AuthSessionProvider implements Provider<ScreenState> {
        public final AppComponent appComponent;

        public AuthSessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ScreenState get() {
            ScreenState screenState = appComponent.authSession();
            Preconditions.checkNotNullFromComponent(screenState);
            return screenState;
        }
    }

    /**
     * Supplies the WorkerHelper passed into AccountRepositoryFactory.
     */
    public static final class WorkerHelperProvider implements Provider<WorkerHelper> {
        public final AppComponent appComponent;

        public WorkerHelperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final WorkerHelper get() {
            WorkerHelper workerHelper = appComponent.workerHelper();
            Preconditions.checkNotNullFromComponent(workerHelper);
            return workerHelper;
        }
    }

    /**
     * Feeds ApiProvider only; since it holds no instance, every AccountApi creation asks
     * appComponent.retrofit() again.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final AppComponent appComponent;

        public RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Retrofit get() {
            Retrofit retrofit = appComponent.retrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }
}
