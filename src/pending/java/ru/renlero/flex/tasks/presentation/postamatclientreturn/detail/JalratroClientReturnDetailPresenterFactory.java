package ru.renlero.flex.tasks.presentation.postamatclientreturn.detail;

import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.delivery3.TaskStateInteractor;

import errors.UnknownErrorSender;

/**
 * Builds a fresh JalratroClientReturnDetailPresenter on every get(). The constructor takes the
 * interactor, and the navigator and router are set afterwards on the built object.
 */
public final class JalratroClientReturnDetailPresenterFactory implements hd.c_2 {
    public final me.a_2<TaskStateInteractor> sessionProvider;
    public final me.a_2<UnknownErrorSender> mvpDepsProvider;
    public final me.a_2<Router> routerProvider;

    public JalratroClientReturnDetailPresenterFactory(me.a_2<TaskStateInteractor> provider, me.a_2<UnknownErrorSender> provider2, me.a_2<Router> provider3) {
        this.sessionProvider = provider;
        this.mvpDepsProvider = provider2;
        this.routerProvider = provider3;
    }

    @Override
    public final Object get() {
        BasePresenter basePresenter = new JalratroClientReturnDetailPresenter(this.sessionProvider.get());
        // Member injection needs the constructed instance, so it must follow the constructor call.
        BasePresenter_MembersInjector.injectNavigator(basePresenter, this.mvpDepsProvider.get());
        basePresenter.router = this.routerProvider.get();
        return basePresenter;
    }
}
