/*
 * Picks one of three constructions by an int type fixed at construction, and feeds each one the
 * object from a single provider. Type 0 wraps a Context in ResourceStrings, type 1 wraps a
 * ContentState in SellerCargoMapper, and any other value wraps a TrueTimeInteractor in
 * ClockService.
 */
package app.factory;

import android.content.Context;

import app.di.core.ContentState;
import app.di.core.SellerCargoMapper;

import javax.inject.Provider;

import time.ClockService;
import time2.TrueTimeInteractor;

public final class ModuleProviderFactory implements Provider {
    public final int type;
    public final javax.inject.Provider provider;

    @Override
    public Object get() {
        int t = type;
        javax.inject.Provider p = provider;
        // The type given at construction selects which dependency is built from the provided value.
        switch (t) {
            case 0:
                Context contextProvider = (Context) p.get();
                return new ResourceStrings(contextProvider);

            case 1:
                ContentState state = (ContentState) p.get();
                return new SellerCargoMapper(state);

            // Every type other than 0 and 1, for example 2 or -1, lands here, so the provider must
            // then return a TrueTimeInteractor or the cast throws ClassCastException.
            default:
                TrueTimeInteractor interactor = (TrueTimeInteractor) p.get();
                return new ClockService(interactor);
        }
    }

    public ModuleProviderFactory(javax.inject.Provider p, int t) {
        this.type = t;
        this.provider = p;
    }

    /**
     * Shorthand for type 0, so the provider passed in must yield a Context.
     */
    public static ModuleProviderFactory create(javax.inject.Provider contextProvider) {
        return new ModuleProviderFactory(contextProvider, 0);
    }
}
