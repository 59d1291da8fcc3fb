package ru.renlero.flex.tasks.presentation.pvz.select;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.settings.FeatureFlags;

import errors.UnknownErrorSender;

/**
 * Creates a new PvzSelectPresenter on each get(). The FeatureFlags provider, stored as
 * pvzRepositoryProvider, feeds the constructor, and the other two providers are set after
 * construction.
 */
public final class PvzSelectPresenterFactory implements hd.c_2 {
    public final me.a_2<FeatureFlags> pvzRepositoryProvider;
    public final me.a_2<UnknownErrorSender> mvpDepsProvider;
    public final me.a_2<Router> routerProvider;

    public PvzSelectPresenterFactory(me.a_2<FeatureFlags> provider, me.a_2<UnknownErrorSender> provider2, me.a_2<Router> provider3) {
        this.pvzRepositoryProvider = provider;
        this.mvpDepsProvider = provider2;
        this.routerProvider = provider3;
    }

    @Override
    public final Object get() {
        BasePresenter pvzSelectPresenter = new PvzSelectPresenter(this.pvzRepositoryProvider.get());
        // Injection targets the built presenter, so it must follow construction.
        BasePresenter_MembersInjector.injectNavigator(pvzSelectPresenter, this.mvpDepsProvider.get());
        pvzSelectPresenter.router = this.routerProvider.get();
        return pvzSelectPresenter;
    }
}
