package app.tax;

import app.selfemployed2.TaxCheckUseCaseFactory;

public final class RangeLoaderFactory implements hd.c_2 {

    public final me.a_2<RangeLoader> loader;

    /**
     * A TaxCheckUseCaseFactory is stored as the RangeLoader provider.
     */
    public RangeLoaderFactory(TaxCheckUseCaseFactory loaderProvider) {
        this.loader = loaderProvider;
    }

    @Override
    public Object get() {
        // Every get() wraps a freshly fetched loader in a new TaxCheckHolder.
        return new TaxCheckHolder(loader.get());
    }
}
