/*
 * Provider that returns a new UnreadCountTypeMapper on each get call; InstanceHolder keeps one
 * shared provider instance.
 */
package app.presenter;

import app.factory.Provider;

public final class SecondPresenterProvider implements Provider {
    public final Object get() {
        return new UnreadCountTypeMapper();
    }

    public static final class InstanceHolder {
        public static final SecondPresenterProvider instance = new SecondPresenterProvider();
    }
}
