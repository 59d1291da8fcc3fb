/*
 * Each get() creates a new Logger; InstanceHolder.INSTANCE is a single shared, stateless factory.
 */
package app.di.core;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<Logger> {
    @Override
    public Logger get() {
        return new Logger();
    }

    public static final class InstanceHolder {
        public static final LoggerFactory INSTANCE = new LoggerFactory();
    }
}
