/*
 * Dagger factory that hands out the Handler from JsonKtKt.getMainHandler and throws through
 * checkNotNullFromProvides if that is null; InstanceHolder keeps one shared instance.
 */
package flex.tasklist.di;

import android.os.Handler;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.rx2.JsonKtKt;

public final class MainHandlerProvider implements Factory {

    public static final class InstanceHolder {
        public static final MainHandlerProvider instance = new MainHandlerProvider();
    }

    @Override
    public final Object get() {
        Handler providesMainHandler = JsonKtKt.getMainHandler();
        Preconditions.checkNotNullFromProvides(providesMainHandler);
        return providesMainHandler;
    }
}
