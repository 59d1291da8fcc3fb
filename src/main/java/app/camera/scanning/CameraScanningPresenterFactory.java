/*
 * Builds a new CameraScanningPresenter each time get is called. It asks the three providers from
 * the constructor for an error sender, a router and a context, and writes them into the presenter.
 * Each call of get asks the providers again, so the presenter gets whatever they return at that
 * moment.
 */
package app.camera.scanning;

import android.content.Context;

import app.navigation.ContextProvider;
import app.navigation.ErrorSenderProvider;
import app.navigation.RouterProvider;

import javax.inject.Provider;

import reporting.UnknownErrorSender;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.camera.presentation.scanning.CameraScanningPresenter;
import ru.renlero.flex.navigation.core.router.Router;

public final class CameraScanningPresenterFactory implements Provider {
    public final javax.inject.Provider<UnknownErrorSender> unknownErrorSender;

    public final javax.inject.Provider<Router> router;

    public final javax.inject.Provider<Context> context;

    public CameraScanningPresenterFactory(
            ErrorSenderProvider unknownErrorSenderProvider,
            RouterProvider routerProvider,
            ContextProvider contextProvider) {
        this.unknownErrorSender = unknownErrorSenderProvider;
        this.router = routerProvider;
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        CameraScanningPresenter instance = new CameraScanningPresenter();
        // The error sender goes in through BasePresenter_MembersInjector.injectNavigator, while
        // router and appContext are assigned directly as fields.
        BasePresenter_MembersInjector.injectNavigator(instance, this.unknownErrorSender.get());
        instance.router = this.router.get();
        instance.appContext = this.context.get();
        return instance;
    }
}
