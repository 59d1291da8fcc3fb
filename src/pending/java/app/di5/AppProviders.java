/*
 * Builds application-wide schedulers once, when the class is first used. Each Callable returns a
 * singleton from its own holder class. Each Callable is passed to RxPlugins.initScheduler, and its
 * result is stored in a static field. defaultState is filled in between those calls.
 */
package app.di5;

import app.reactive.Scheduler;
import app.rx.RxPlugins;
import app.schedulers.Clock;
import app.schedulers.FormsViewModel;
import app.schedulers.Gateway;
import app.schedulers.ItemsHolder;
import app.schedulers.Router;

import java.util.concurrent.Callable;

public final class AppProviders {

    /**
     * The holder's field is created only once, so every call of this Callable returns the same
     * object.
     */
    public static final class ProviderCallableH implements Callable {
        @Override
        public final Object call() throws Exception {
            return ConfigHolder.formsViewModel;
        }
    }

    public static final Scheduler gatewayProvider;

    public static final class ProviderCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return ClockHolder.clock;
        }
    }

    public static final Scheduler clockProvider;

    public static final class ProviderCallableC implements Callable {
        @Override
        public final Object call() throws Exception {
            return RouterHolder2.router;
        }
    }

    public static final Scheduler routerProvider;

    public static final class ProviderCallableF implements Callable {
        @Override
        public final Object call() throws Exception {
            return GatewayHolder.gateway;
        }
    }

    public static final ItemsHolder defaultState;

    static {
        // The calls in this static initializer run once, in this order, when AppProviders is first
        // initialized.
        gatewayProvider = RxPlugins.initScheduler(new ProviderCallableH());

        clockProvider = RxPlugins.initScheduler(new ProviderCallable());

        routerProvider = RxPlugins.initScheduler(new ProviderCallableC());

        // defaultState takes ItemsHolder's shared instance directly and is not wrapped by
        // initScheduler.
        defaultState = ItemsHolder.instance;

        // Initialized for its side effects only; the result is not kept.
        RxPlugins.initScheduler(new ProviderCallableF());
    }

    /**
     * Each holder class is initialized on first access to its field, which the JVM performs once
     * and thread-safely, so the singleton is not created before a Callable needs it.
     */
    public static final class GatewayHolder {
        public static final Gateway gateway = new Gateway();
    }

    public static final class RouterHolder2 {
        public static final Router router = new Router();
    }

    public static final class ClockHolder {
        public static final Clock clock = new Clock();
    }

    public static final class ConfigHolder {
        public static final FormsViewModel formsViewModel = new FormsViewModel();
    }
}
