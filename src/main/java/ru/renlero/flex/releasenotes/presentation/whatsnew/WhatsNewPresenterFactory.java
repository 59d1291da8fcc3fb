/*
 * Builds a WhatsNewPresenter from a SettingsRepository and a ResourceStrings instance, then sets
 * its inherited error sender and router. The constructor stores four module-specific provider
 * objects in typed Provider fields. get reads the repository and resources first because the
 * presenter's constructor takes them, and only then fills the base-class members. No presenter is
 * kept between calls.
 */
package ru.renlero.flex.releasenotes.presentation.whatsnew;

import reporting.UnknownErrorSender;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.releasenotes.di.ReleaseNotesRepositoryProvider;
import app.releasenotes.di.RouterProvider;
import app.releasenotes.di.UnknownErrorSenderProvider;
import app.factory.ModuleProviderFactory;
import app.factory.ResourceStrings;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.releasenotes.SettingsRepository;

public final class WhatsNewPresenterFactory implements Factory<WhatsNewPresenter> {

    /**
     * Despite its name, yields the SettingsRepository; the constructor fills it from the
     * ReleaseNotesRepositoryProvider through a raw Provider cast.
     */
    public final Provider<SettingsRepository> interactorProvider;
    public final Provider<Router> routerProvider;
    public final Provider<UnknownErrorSender> presenterDependenciesProvider;
    /**
     * Yields ResourceStrings and is filled from the ModuleProviderFactory argument named
     * resourcesProvider.
     */
    public final Provider<ResourceStrings> repositoryProvider;

    public WhatsNewPresenterFactory(
            ReleaseNotesRepositoryProvider repositoryProvider,
            ModuleProviderFactory resourcesProvider,
            UnknownErrorSenderProvider unknownErrorSenderProvider,
            RouterProvider routerProvider
    ) {
        this.interactorProvider = (Provider) repositoryProvider;
        this.repositoryProvider = resourcesProvider;
        this.routerProvider = routerProvider;
        this.presenterDependenciesProvider = unknownErrorSenderProvider;
    }

    @Override
    public final WhatsNewPresenter get() {
        SettingsRepository interactor = interactorProvider.get();
        ResourceStrings resources = repositoryProvider.get();

        BasePresenter presenter = new WhatsNewPresenter(interactor, resources);

        BasePresenter_MembersInjector.injectNavigator(presenter, presenterDependenciesProvider.get());
        presenter.router = routerProvider.get();

        return (WhatsNewPresenter) presenter;
    }
}
