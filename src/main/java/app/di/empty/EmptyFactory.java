/*
 * Supplies an OkHttp Interceptor by creating a new DecodedSizeInterceptor on each get call; the
 * module is only touched by getClass.
 */
package app.di.empty;

import network.metrics.DecodedSizeInterceptor;

public final class EmptyFactory implements dagger.internal.Factory<okhttp3.Interceptor> {

    public final EmptyModule module;

    public EmptyFactory(EmptyModule module) {
        this.module = module;
    }

    @Override
    public okhttp3.Interceptor get() {
        // Calling getClass throws NullPointerException when module is null.
        module.getClass();
        return new DecodedSizeInterceptor();
    }
}
