/*
 * Untyped Dagger factory whose get builds a new EmptyLifecycleCallbacks object on every call;
 * InstanceHolder keeps one shared factory.
 */
package app.di12;

import app.callbacks2.EmptyLifecycleCallbacks;

public final class RequestOptionsProvider implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new EmptyLifecycleCallbacks();
    }

    public static final class InstanceHolder {

        public static final RequestOptionsProvider INSTANCE = new RequestOptionsProvider();
    }
}
