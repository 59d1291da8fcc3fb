/*
 * Supplies a fresh CameraCapturePresenter on each get() from four providers: the clock goes to the
 * constructor, then the error sender, router and context are set on the built instance.
 */
package camera.screens;

import android.content.Context;

import app.navigation.ContextProvider;
import app.navigation.ErrorSenderProvider;
import app.navigation.NetworkClientProvider;
import app.navigation.RouterProvider;

import javax.inject.Provider;

import reporting.UnknownErrorSender;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.camera.presentation.capture.CameraCapturePresenter;
import ru.renlero.flex.navigation.core.router.Router;

import time.ClockService;

/**
 * Builds a new CameraCapturePresenter on every get() call, around the server clock, and sets its
 * error sender, router and context after construction.
 */
public final class CaptureModule implements Provider<CameraCapturePresenter> {
    public final Provider<ClockService> trueTime;

    public final Provider<UnknownErrorSender> unknownErrorSender;

    public final Provider<Router> router;

    public final Provider<Context> context;

    @SuppressWarnings("unchecked")
    public CaptureModule(
            NetworkClientProvider trueTimeProvider,
            ErrorSenderProvider unknownErrorSenderProvider,
            RouterProvider routerProvider,
            ContextProvider contextProvider) {
        this.trueTime = trueTimeProvider;
        this.unknownErrorSender = unknownErrorSenderProvider;
        this.router = routerProvider;
        this.context = contextProvider;
    }

    @Override
    public CameraCapturePresenter get() {
        // Each call asks every provider once, so two get() calls give two presenters, each with
        // whatever its providers return at that moment.
        CameraCapturePresenter instance = new CameraCapturePresenter(this.trueTime.get());
        // These members are set only after the constructor returns, so the presenter's constructor
        // cannot read the injected sender, router or appContext.
        BasePresenter_MembersInjector.injectNavigator(instance, this.unknownErrorSender.get());
        instance.router = this.router.get();
        instance.appContext = this.context.get();
        return instance;
    }
}
