/*
 * Assembles the auth feature's startup-screen object graph. A Builder takes one
 * AuthComponent.Dependencies, which supplies every outside object: context, router, Retrofit, user
 * settings, task storage, push tokens, time sources, schedulers and the error sender. build()
 * hands it to AuthComponentImpl, whose initialize wires provider objects into a chain that ends in
 * the StartupPresenter provider. inject then places that provider and a new Navigator into a
 * StartupFragment. Outside objects are read from Dependencies only when a provider's get() runs,
 * so a null one shows up at first use rather than during build().
 */
package ru.renlero.flex.auth.injection;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.startup2.SyncController;
import app.startup2.UserRepository;

import app.auth.startup.StartupFragment;
import startupview.StartupPresenterFactory;

import app.db.tasks.TaskStorage;

import app.scheduling.SchedulersComponent;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;

import push2.PushTokenManager;

import ru.renlero.flex.auth.presentation.StartupPresenter;
import ru.renlero.flex.base.data.UserInfoApi;
import ru.renlero.flex.base.data.model.user.CarInfoRaw_MapperToCarInfo_Factory;
import ru.renlero.flex.base.data.model.user.ConfigRaw_MapperToConfig_Factory;
import ru.renlero.flex.base.data.model.user.PartnerRaw_MapperToPartner_Factory;
import ru.renlero.flex.base.data.model.user.UserRaw_MapperToUser_Factory;
import ru.renlero.flex.base.data.model.user.UserResponseRaw;
import ru.renlero.flex.base.data.model.user.UserResponseRaw_MapperToUserResponse_Factory;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences;
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory;
import ru.renlero.flex.navigation.core.navigator.Navigator;
import ru.renlero.flex.navigation.core.router.Router;

import time2.TrueTimeInitializer;
import time2.TrueTimeInteractor;

import app.settings.UserInfoProvider;
import app.settings.UserSettingsProvider;

import app.factory.ModuleProviderFactory;
import app.factory.ResourceStrings;

import reporting.UnknownErrorSender;

public final class DaggerAuthComponent {
    private DaggerAuthComponent() {
    }

    /**
     * The 0 only selects the public Builder constructor; the returned builder has no dependencies
     * set yet.
     */
    public static Builder builder() {
        return new Builder(0);
    }

    public static final class Builder {
        /**
         * Stays null until dependencies() is called, and build() refuses to run while it is null.
         */
        private AuthComponent.Dependencies dependencies;

        private Builder() {
        }

        public Builder(int i) {
            this();
        }

        public Builder dependencies(AuthComponent.Dependencies dependencies) {
            // getClass() on a null argument throws a NullPointerException, so a null is rejected
            // here rather than later at build().
            dependencies.getClass();
            this.dependencies = dependencies;
            return this;
        }

        public AuthComponent build() {
            // Throws an IllegalStateException naming AuthComponent.Dependencies if dependencies()
            // was never called.
            Preconditions.checkBuilderRequirement(dependencies, AuthComponent.Dependencies.class);
            // Each build() creates a new AuthComponentImpl, so two components from one Builder
            // share no cached API, gateway, startup repository or interactor.
            return new AuthComponentImpl(dependencies, 0);
        }

        @Deprecated
        public Builder authModule(AuthModule authModule) {
            // Only checks the argument for null and returns this builder. The factories shown
            // reach AuthModule through static calls or AuthModule.INSTANCE, so the passed module
            // is not kept.
            authModule.getClass();
            return this;
        }
    }

    /**
     * Holds one provider field per graph node; initialize fills the fields once and inject reads
     * them. Providers wrapped with DoubleCheck keep their first instance for the life of this
     * component object, while the rest add no caching of their own.
     */
    public static final class AuthComponentImpl implements AuthComponent {
        private final AuthComponentImpl authComponentImpl = this;

        private Provider<Context> appContextProvider;

        private Provider<Router> routerProvider;

        private Provider<UserInfoApi> provideUserInfoApiProvider;

        private Provider<Retrofit> retrofitProvider;

        private Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

        private Provider<UserResponseRaw.MapperToUserResponse> mapperToUserResponseProvider;

        private Provider<DebugSharedPreferences> debugSharedPreferencesProvider;

        private Provider<UserInfoProvider> provideUserInfoGatewayProvider;

        private Provider<TaskStorage> taskDaoProvider;

        private Provider<SyncController> provideStartupRepository$auth_googleReleaseProvider;

        private Provider<PushTokenManager> ozonPushTokenManagerProvider;

        private Provider<UserRepository> provideStartupInteractor$auth_googleReleaseProvider;

        private Provider<TrueTimeInitializer> trueTimeInitializerProvider;

        private Provider<TrueTimeInteractor> trueTimeInteractorProvider;

        private Provider<SchedulersComponent> schedulersFactoryProvider;

        private Provider<ResourceStrings> stringProvider;

        private Provider<UnknownErrorSender> getUnknownErrorSenderProvider;

        private Provider<StartupPresenter> startupPresenterProvider;

        private AuthComponentImpl(AuthComponent.Dependencies dependenciesParam) {

            // All wiring happens in the constructor, so the component is fully set up before
            // build() returns it.
            initialize(dependenciesParam);
        }

        public AuthComponentImpl(AuthComponent.Dependencies dependenciesParam, int i) {
            this(dependenciesParam);
        }

        /**
         * Order matters: each create() or constructor takes the current value of the fields given
         * to it, so a provider must be assigned before any line that passes it on. For example,
         * the gateway needs the API, settings, mapper and debug-preferences providers set above
         * it, and the startup interactor needs the gateway, settings, startup-repository and
         * push-token providers. Moving either line earlier would hand a null Provider to its
         * factory.
         */
        private void initialize(final AuthComponent.Dependencies dependenciesParam) {
            this.appContextProvider = new AppContextProvider(dependenciesParam);
            this.routerProvider = new RouterProvider(dependenciesParam);
            // Assigned before the API provider, which is created from it on the next step.
            this.retrofitProvider = new RetrofitProvider(dependenciesParam);
            // DoubleCheck.provider wraps only the API, the gateway, the startup repository
            // and the startup interactor. The other providers here are used as they are.
            this.provideUserInfoApiProvider = DoubleCheck.provider(AuthModule_ProvideUserInfoApiFactory.create(this.retrofitProvider));
            this.userPreferencesRepositoryProvider = new UserPreferencesRepositoryProvider(dependenciesParam);
            // The mapper and its four sub-mappers come from plain factories, without a
            // DoubleCheck.provider wrap.
            this.mapperToUserResponseProvider = UserResponseRaw_MapperToUserResponse_Factory.create(UserRaw_MapperToUser_Factory.create(), ConfigRaw_MapperToConfig_Factory.create(), PartnerRaw_MapperToPartner_Factory.create(), CarInfoRaw_MapperToCarInfo_Factory.create());
            // Reads the context through appContextProvider, which must already be set at this
            // point.
            this.debugSharedPreferencesProvider = DebugSharedPreferences_Factory.create(appContextProvider);
            // The first get() builds the gateway through AuthModule_ProvideUserInfoGatewayFactory,
            // and every later get() on this component returns that same object.
            this.provideUserInfoGatewayProvider = DoubleCheck.provider(AuthModule_ProvideUserInfoGatewayFactory.create(this.provideUserInfoApiProvider, this.userPreferencesRepositoryProvider, mapperToUserResponseProvider, debugSharedPreferencesProvider));
            this.taskDaoProvider = new TaskDaoProvider(dependenciesParam);
            this.provideStartupRepository$auth_googleReleaseProvider = DoubleCheck.provider(AuthModule_ProvideStartupRepository$auth_googleReleaseFactory.create(this.appContextProvider, this.taskDaoProvider));
            this.ozonPushTokenManagerProvider = new OzonPushTokenManagerProvider(dependenciesParam);
            // The interactor receives the gateway's DoubleCheck provider, so any gateway it
            // obtains is this component's single instance.
            this.provideStartupInteractor$auth_googleReleaseProvider = DoubleCheck.provider(AuthModule_ProvideStartupInteractor$auth_googleReleaseFactory.create(this.provideUserInfoGatewayProvider, this.userPreferencesRepositoryProvider, provideStartupRepository$auth_googleReleaseProvider, this.ozonPushTokenManagerProvider));
            this.trueTimeInitializerProvider = new TrueTimeInitializerProvider(dependenciesParam);
            this.trueTimeInteractorProvider = new TrueTimeInteractorProvider(dependenciesParam);
            this.schedulersFactoryProvider = new SchedulersFactoryProvider(dependenciesParam);
            // The string resources use the same context provider as the debug preferences.
            this.stringProvider = ModuleProviderFactory.create(this.appContextProvider);
            this.getUnknownErrorSenderProvider = new GetUnknownErrorSenderProvider(dependenciesParam);
            // Not wrapped in DoubleCheck, so whether each get() yields a new presenter is left to
            // StartupPresenterFactory. The eight arguments must follow its constructor order, and
            // they are the same provider objects the other nodes use.
            this.startupPresenterProvider = new StartupPresenterFactory(trueTimeInitializerProvider, trueTimeInteractorProvider, provideStartupInteractor$auth_googleReleaseProvider, schedulersFactoryProvider, stringProvider, this.userPreferencesRepositoryProvider, getUnknownErrorSenderProvider, this.routerProvider);
        }

        @Override
        public void inject(StartupFragment fragment) {
            // Delegates so the field assignments live in one place; the returned fragment is not
            // needed here.
            injectStartupFragment(fragment);
        }

        private StartupFragment injectStartupFragment(StartupFragment instance) {
            // A new Navigator is created for each injection, so fragments never share one.
            instance.navigator = new Navigator();
            // The fragment receives the provider, not a presenter. No presenter, gateway or
            // outside object is built until the fragment calls get().
            instance.presenterProvider = startupPresenterProvider;
            return instance;
        }

        /**
         * Each provider class below forwards to the matching Dependencies accessor on every get()
         * and keeps no copy. The value is passed to Preconditions.checkNotNullFromComponent before it is returned.
         */
        public static final class AppContextProvider implements Provider<android.content.Context> {
            private final AuthComponent.Dependencies dependencies;

            public AppContextProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public android.content.Context get() {
                android.content.Context context = dependencies.appContext();
                // A null from Dependencies throws a NullPointerException at the caller's get(),
                // which can run deep inside another factory's get().
                Preconditions.checkNotNullFromComponent(context);
                return context;
            }
        }

        public static final class RouterProvider implements Provider<Router> {
            private final AuthComponent.Dependencies dependencies;

            public RouterProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Router get() {
                Router router = dependencies.router();
                Preconditions.checkNotNullFromComponent(router);
                return router;
            }
        }

        public static final class RetrofitProvider implements Provider<Retrofit> {
            private final AuthComponent.Dependencies dependencies;

            public RetrofitProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Retrofit get() {
                // Read on each call, but the API provider caches what it builds from the first
                // value, so later Retrofit instances from Dependencies do not reach the cached
                // API.
                Retrofit retrofit = dependencies.retrofit();
                Preconditions.checkNotNullFromComponent(retrofit);
                return retrofit;
            }
        }

        public static final class UserPreferencesRepositoryProvider implements Provider<UserSettingsProvider> {
            private final AuthComponent.Dependencies dependencies;

            public UserPreferencesRepositoryProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserSettingsProvider get() {
                // The gateway, the interactor and the presenter all receive this same provider
                // object, so each of their get() calls asks Dependencies again.
                UserSettingsProvider userPreferencesRepository = dependencies.userPreferencesRepository();
                Preconditions.checkNotNullFromComponent(userPreferencesRepository);
                return userPreferencesRepository;
            }
        }

        public static final class TaskDaoProvider implements Provider<TaskStorage> {
            private final AuthComponent.Dependencies dependencies;

            public TaskDaoProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TaskStorage get() {
                TaskStorage taskDao = dependencies.taskDao();
                Preconditions.checkNotNullFromComponent(taskDao);
                return taskDao;
            }
        }

        public static final class OzonPushTokenManagerProvider implements Provider<PushTokenManager> {
            private final AuthComponent.Dependencies dependencies;

            public OzonPushTokenManagerProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PushTokenManager get() {
                // Among the providers wired in initialize, only the startup interactor's factory
                // receives this one.
                PushTokenManager pushTokenManager = dependencies.ozonPushTokenManager();
                Preconditions.checkNotNullFromComponent(pushTokenManager);
                return pushTokenManager;
            }
        }

        public static final class TrueTimeInitializerProvider implements Provider<TrueTimeInitializer> {
            private final AuthComponent.Dependencies dependencies;

            public TrueTimeInitializerProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TrueTimeInitializer get() {
                TrueTimeInitializer trueTimeInitializer = dependencies.trueTimeInitializer();
                Preconditions.checkNotNullFromComponent(trueTimeInitializer);
                return trueTimeInitializer;
            }
        }

        public static final class TrueTimeInteractorProvider implements Provider<TrueTimeInteractor> {
            private final AuthComponent.Dependencies dependencies;

            public TrueTimeInteractorProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TrueTimeInteractor get() {
                TrueTimeInteractor trueTimeInteractor = dependencies.trueTimeInteractor();
                Preconditions.checkNotNullFromComponent(trueTimeInteractor);
                return trueTimeInteractor;
            }
        }

        public static final class SchedulersFactoryProvider implements Provider<SchedulersComponent> {
            private final AuthComponent.Dependencies dependencies;

            public SchedulersFactoryProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SchedulersComponent get() {
                SchedulersComponent schedulersFactory = dependencies.schedulersFactory();
                Preconditions.checkNotNullFromComponent(schedulersFactory);
                return schedulersFactory;
            }
        }

        public static final class GetUnknownErrorSenderProvider implements Provider<UnknownErrorSender> {
            private final AuthComponent.Dependencies dependencies;

            public GetUnknownErrorSenderProvider(AuthComponent.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UnknownErrorSender get() {
                UnknownErrorSender unknownErrorSender = dependencies.getUnknownErrorSender();
                Preconditions.checkNotNullFromComponent(unknownErrorSender);
                return unknownErrorSender;
            }
        }
    }
}
