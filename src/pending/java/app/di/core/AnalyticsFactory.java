/*
 * Stateless factory: each get() creates a new AnalyticsClient; InstanceHolder.INSTANCE supplies
 * one shared factory object.
 */
package app.di.core;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<AnalyticsClient> {
    @Override
    public AnalyticsClient get() {
        return new AnalyticsClient();
    }

    public static final class InstanceHolder {
        public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();
    }
}
