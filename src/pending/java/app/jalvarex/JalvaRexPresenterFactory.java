package app.jalvarex;

import hd.c_2;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.flexmain.presentation.JalvaRexPresenter;
import ru.renlero.flex.navigation.core.router.Router;

import app.di.worker.DraftNotificationManager;
import app.errors.UnknownErrorSender;
import app.navigation.provider.DraftNotificationManagerProvider;
import app.navigation.provider.FeatureFlagsProvider;
import app.navigation.provider.RouterProvider;
import app.navigation.provider.UnknownErrorSenderProvider;
import app.settings.FeatureFlags;

public final class JalvaRexPresenterFactory implements c_2 {

    public final me.a_2<DraftNotificationManager> interactorProvider;

    public final me.a_2<FeatureFlags> repositoryProvider;

    public final me.a_2<UnknownErrorSender> viewStateProvider;

    public final me.a_2<Router> homeRouterProvider;

    public JalvaRexPresenterFactory(DraftNotificationManagerProvider interactorProvider, FeatureFlagsProvider repositoryProvider, UnknownErrorSenderProvider viewStateProvider, RouterProvider homeRouterProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.viewStateProvider = viewStateProvider;
        this.homeRouterProvider = homeRouterProvider;
    }

    @Override
    public Object get() {
        // The constructor takes only two dependencies, so the navigator and router are filled in
        // by the next two steps.
        JalvaRexPresenter presenter = new JalvaRexPresenter(interactorProvider.get(), repositoryProvider.get());
        // The navigator is set through the base presenter's injector and not through the
        // constructor.
        BasePresenter_MembersInjector.injectNavigator(presenter, viewStateProvider.get());
        presenter.router = homeRouterProvider.get();
        // The presenter is returned only after both members are set, so a caller never receives it
        // half-built.
        return presenter;
    }
}
