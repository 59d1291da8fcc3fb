/*
 * Provider that returns a new UnreadCountInfoMapper on each get call; InstanceHolder keeps one
 * shared provider instance.
 */
package app.presenter;

import app.factory.Provider;

public final class FirstPresenterProvider implements Provider {
    public final Object get() {
        return new UnreadCountInfoMapper();
    }

    public static final class InstanceHolder {
        public static final FirstPresenterProvider instance = new FirstPresenterProvider();
    }
}
