/*
 * Creates a new JalvaRexPresenter on every get call from four providers. Two feed its constructor,
 * a third is injected as its navigator through BasePresenter_MembersInjector, and the fourth is
 * written to its router field.
 */
package app.jalvarex;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.flexmain.presentation.JalvaRexPresenter;
import ru.renlero.flex.navigation.core.router.Router;

import app.di.worker.DraftNotificationManager;
import reporting.UnknownErrorSender;
import app.navigation.provider.DraftNotificationManagerProvider;
import app.navigation.provider.FeatureFlagsProvider;
import app.navigation.provider.RouterProvider;
import app.navigation.provider.UnknownErrorSenderProvider;
import app.settings.FeatureFlags;

public final class JalvaRexPresenterFactory implements Factory<JalvaRexPresenter> {

    public final javax.inject.Provider<DraftNotificationManager> interactorProvider;

    public final javax.inject.Provider<FeatureFlags> repositoryProvider;

    public final javax.inject.Provider<UnknownErrorSender> viewStateProvider;

    public final javax.inject.Provider<Router> homeRouterProvider;

    /**
     * Concrete provider classes are stored as javax.inject.Provider fields. Names do not match
     * contents: viewStateProvider supplies the UnknownErrorSender used as navigator, and
     * repositoryProvider supplies FeatureFlags.
     */
    public JalvaRexPresenterFactory(DraftNotificationManagerProvider interactorProvider, FeatureFlagsProvider repositoryProvider, UnknownErrorSenderProvider viewStateProvider, RouterProvider homeRouterProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.viewStateProvider = viewStateProvider;
        this.homeRouterProvider = homeRouterProvider;
    }

    @Override
    public JalvaRexPresenter get() {
        // Construction comes first, then the navigator injection and the router assignment. The
        // presenter is returned only after both are set, so callers never see it half wired.
        JalvaRexPresenter presenter = new JalvaRexPresenter(interactorProvider.get(), repositoryProvider.get());
        BasePresenter_MembersInjector.injectNavigator(presenter, viewStateProvider.get());
        presenter.router = homeRouterProvider.get();
        return presenter;
    }
}
