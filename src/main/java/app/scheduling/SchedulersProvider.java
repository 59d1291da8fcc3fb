/*
 * Typed provider making new AppSchedulers on each get; Holder keeps one shared provider, created
 * on first use.
 */
package app.scheduling;

import javax.inject.Provider;

public final class SchedulersProvider implements Provider<AppSchedulers> {

    public static final class Holder {
        public static final SchedulersProvider INSTANCE = new SchedulersProvider();
    }

    @Override
    public final AppSchedulers get() {
        return new AppSchedulers();
    }
}
