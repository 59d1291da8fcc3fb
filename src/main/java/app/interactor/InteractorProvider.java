/*
 * Provider that creates a new TaskInfoMapper on every get call; InstanceHolder holds a shared
 * provider.
 */
package app.interactor;

import javax.inject.Provider;

public final class InteractorProvider implements Provider {
    public final Object get() {
        return new TaskInfoMapper();
    }

    public static final class InstanceHolder {
        public static final InteractorProvider instance = new InteractorProvider();
    }
}
