package app.scheduling;

import provision.Provider;

public final class SchedulersProvider implements Provider {

    /**
     * Holder keeps one provider, but each get call builds a new AppSchedulers.
     */
    public static final class Holder {
        public static final SchedulersProvider INSTANCE = new SchedulersProvider();
    }

    @Override
    public final Object get() {
        return new AppSchedulers();
    }
}
