package app.di.empty;

import network.metrics.DecodedSizeInterceptor;

public final class EmptyFactory implements dagger.internal.Factory {

    public final EmptyModule module;

    public EmptyFactory(EmptyModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // This call only forces a NullPointerException if module is null, and its result is
        // discarded.
        module.getClass();
        return new DecodedSizeInterceptor();
    }
}
