/*
 * Supplies one shared OfferHolder, created lazily on the first get() and kept in
 * OfferHolder.instance for later calls.
 */
package app.agreements.di;

import dagger.internal.Factory;

import ru.renlero.flex.agreements.presentation.offer.OfferHolder;

public final class OfferPresenterProvider implements Factory {

    @Override
    public final Object get() {
        OfferHolder.Lock lock = OfferHolder.lock;
        OfferHolder instance = OfferHolder.instance;
        // The unlocked read skips locking once the holder exists, and the second read under the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (lock) {
                instance = OfferHolder.instance;
                if (instance == null) {
                    instance = new OfferHolder();
                    OfferHolder.instance = instance;
                }
            }
        }
        return instance;
    }
    public static final class InstanceHolder {
        public static final OfferPresenterProvider INSTANCE = new OfferPresenterProvider();
    }
}
