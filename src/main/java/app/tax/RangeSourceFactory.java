/*
 * Builds a new RepositoryBundle on each get call, passing the RangeProvider first and the
 * SydaTixSender second.
 */
package app.tax;

import app.selfemployed2.SydaTixUseCaseFactory;
import app.selfemployed2.TaxSummaryFactory;

public final class RangeSourceFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<RangeProvider> loaderProvider;

    public final javax.inject.Provider<SydaTixSender> sourceProvider;

    /**
     * Parameter names do not follow the field types. loaderProvider supplies RangeProvider and
     * sourceProvider supplies SydaTixSender.
     */
    public RangeSourceFactory(SydaTixUseCaseFactory loaderProvider, TaxSummaryFactory sourceProvider) {
        // Both raw casts are checked at runtime, so each factory passed in must implement
        // javax.inject.Provider, or construction throws ClassCastException.
        this.loaderProvider = (javax.inject.Provider) loaderProvider;
        this.sourceProvider = (javax.inject.Provider) sourceProvider;
    }

    @Override
    public Object get() {
        return new RepositoryBundle(loaderProvider.get(), sourceProvider.get());
    }
}
