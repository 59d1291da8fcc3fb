/*
 * Dagger factory for the startup presenter. It holds eight providers handed in at construction and
 * resolves none of them until get() is called. Each get() asks every provider once, so whether two
 * presenters share a dependency depends on how each provider is scoped, not on this class.
 */
package startupview;

import app.factory.ResourceStrings;
import app.scheduling.SchedulersComponent;
import app.settings.UserSettingsProvider;
import app.startup2.UserRepository;
import javax.inject.Provider;
import reporting.UnknownErrorSender;
import ru.renlero.flex.auth.presentation.StartupPresenter;
import ru.renlero.flex.navigation.core.router.Router;
import time2.TrueTimeInitializer;
import time2.TrueTimeInteractor;

/**
 * Builds a new StartupPresenter on every get() call: the six constructor arguments first, then the base
 * presenter's error sender and router.
 */
public final class StartupPresenterFactory implements dagger.internal.Factory<StartupPresenter> {
    /**
     * Providers are stored rather than their values, so nothing is resolved when the factory is
     * built and each get() can receive fresh instances.
     */
    private final Provider<TrueTimeInitializer> trueTimeInitializerProvider;
    private final Provider<TrueTimeInteractor> trueTimeInteractorProvider;
    private final Provider<UserRepository> startupInteractorProvider;
    private final Provider<SchedulersComponent> schedulersFactoryProvider;
    private final Provider<ResourceStrings> stringProvider;
    private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;
    private final Provider<UnknownErrorSender> unknownErrorSenderProvider;
    private final Provider<Router> routerProvider;

    public StartupPresenterFactory(
            Provider<TrueTimeInitializer> trueTimeInitializerProvider,
            Provider<TrueTimeInteractor> trueTimeInteractorProvider,
            Provider<UserRepository> startupInteractorProvider,
            Provider<SchedulersComponent> schedulersFactoryProvider,
            Provider<ResourceStrings> stringProvider,
            Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
            Provider<UnknownErrorSender> unknownErrorSenderProvider,
            Provider<Router> routerProvider) {
        this.trueTimeInitializerProvider = trueTimeInitializerProvider;
        this.trueTimeInteractorProvider = trueTimeInteractorProvider;
        this.startupInteractorProvider = startupInteractorProvider;
        this.schedulersFactoryProvider = schedulersFactoryProvider;
        this.stringProvider = stringProvider;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
        this.unknownErrorSenderProvider = unknownErrorSenderProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public StartupPresenter get() {
        // Arguments are positional and must keep the presenter constructor's order. The field
        // names do not always follow their types (startupInteractorProvider holds a
        // UserRepository), so match by type when editing.
        StartupPresenter instance = new StartupPresenter(
                trueTimeInitializerProvider.get(),
                trueTimeInteractorProvider.get(),
                startupInteractorProvider.get(),
                schedulersFactoryProvider.get(),
                stringProvider.get(),
                userPreferencesRepositoryProvider.get());
        // These two are set only after the constructor returns, so code inside the presenter's
        // constructor cannot rely on the error sender or the router yet.
        instance.setUnknownErrorSender(unknownErrorSenderProvider.get());
        instance.setRouter(routerProvider.get());
        return instance;
    }
}
