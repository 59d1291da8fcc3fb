/*
 * A Dagger factory that builds one of two context-based objects, chosen by the index it was
 * created with.
 */
package app.di.factory2;

import android.content.Context;

import app.storage.PicturesStore;

public final class ContextProviderFactory implements dagger.internal.Factory {

    public final javax.inject.Provider contextProvider;
    public final int index;

    public ContextProviderFactory(javax.inject.Provider contextProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        int i = index;
        javax.inject.Provider provider = contextProvider;
        // Index 0 yields a MoneyUtil; any other index, negative or larger, falls to default and
        // yields a PicturesStore. Each call builds a new object from the provider's current
        // context.
        switch (i) {
            case 0: {
                Context context = (Context)provider.get();
                return new MoneyUtil(context);
            }
            default: {
                Context context = (Context)provider.get();
                return new PicturesStore(context);
            }
        }
    }
}
