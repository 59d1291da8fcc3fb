/*
 * Builds a new TaxCheckHolder on each get call from the RangeLoader supplied by the given factory.
 * The cast requires that factory to implement javax.inject.Provider.
 */
package app.tax;

import app.selfemployed2.TaxCheckUseCaseFactory;

public final class RangeLoaderFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<RangeLoader> loader;

    public RangeLoaderFactory(TaxCheckUseCaseFactory loaderProvider) {
        this.loader = (javax.inject.Provider) loaderProvider;
    }

    @Override
    public Object get() {
        return new TaxCheckHolder(loader.get());
    }
}
