/*
 * Assembles a JalratroPostingMapper from three mapper providers and asks each one again on every
 * get(). DefaultProvider creates a new JalratroPostingStateMapper per call, so no two posting
 * mappers share a state mapper. Whether the other two mappers are shared depends on their
 * providers.
 */
package app.jalratro.mapping;

import app.mapping2.DimensionsMapper;
import app.mapping2.DelegatingProvider;
import app.mapping2.RejectReasonMapper;
import app.mapping2.RejectReasonMapperProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new JalratroPostingMapper on every get(). Only the dimensions mapper provider is
 * injected; the other two are fixed Holder singletons.
 */
public final class RepositoryProvider implements Factory<JalratroPostingMapper> {

    public final Provider<JalratroPostingStateMapper> jalratroStateProvider;

    public final Provider<DimensionsMapper> dimensionsMapperProvider;

    public final Provider<RejectReasonMapper> rejectReasonProvider;

    public RepositoryProvider(DelegatingProvider provider) {
        this.jalratroStateProvider = DefaultProvider.Holder.instance;
        this.dimensionsMapperProvider = (Provider) provider;
        this.rejectReasonProvider = RejectReasonMapperProvider.Holder.INSTANCE;
    }


    @Override
    public final JalratroPostingMapper get() {
        // The three values are passed by position, so they must stay in the order of the
        // JalratroPostingMapper constructor's parameters.
        return new JalratroPostingMapper(this.jalratroStateProvider.get(), this.dimensionsMapperProvider.get(), this.rejectReasonProvider.get());
    }
}
