/*
 * Raw Dagger factory that returns a new CardPostingMapper on each get(); its one instance is
 * reached through InstanceHolder.INSTANCE.
 */
package app.di8;

public final class SessionFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new CardPostingMapper();
    }

    public static final class InstanceHolder {
        public static final SessionFactory INSTANCE = new SessionFactory();
    }
}
