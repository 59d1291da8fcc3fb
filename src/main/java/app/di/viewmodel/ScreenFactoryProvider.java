/*
 * A Dagger factory that returns a new DateItemsGenerator on each get.
 */
package app.di.viewmodel;

import app.statistics2.DateItemsGenerator;

public final class ScreenFactoryProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new DateItemsGenerator();
    }

    public static final class ScreenFactoryHolder {

        /**
         * The holder idiom creates this single instance lazily, on first access to the holder
         * class.
         */
        public static final ScreenFactoryProvider instance = new ScreenFactoryProvider();
    }
}
