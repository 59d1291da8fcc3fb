package app.jalratro.mapping;

import dagger.internal.Factory;

/**
 * Stateless factory: the Holder singleton hands out a fresh JalratroPostingStateMapper on each
 * get().
 */
public final class DefaultProvider implements Factory {

    @Override
    public final Object get() {
        return new JalratroPostingStateMapper();
    }

    public static final class Holder {
        public static final DefaultProvider instance = new DefaultProvider();
    }

}
