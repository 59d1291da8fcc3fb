/*
 * A Dagger factory whose get builds a new EditTaskStateMapper on every call.
 */
package app.di.interactor;

import dagger.internal.Factory;

public final class InteractorProvider implements Factory {

    @Override
    public final Object get() {
        return new EditTaskStateMapper();
    }

    public static final class InteractorHolder {

        /**
         * Created when the holder class first loads, giving one shared factory without locking.
         */
        public static final InteractorProvider instance = new InteractorProvider();
    }
}
