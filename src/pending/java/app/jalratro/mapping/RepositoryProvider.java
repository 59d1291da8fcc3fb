package app.jalratro.mapping;

import app.mapping2.DimensionsMapper;
import app.mapping2.DimensionsMapperProvider;
import app.mapping2.RejectReasonMapper;
import app.mapping2.RejectReasonMapperProvider;

import factory.Factory;

import inject.Provider;

/**
 * Builds a new JalratroPostingMapper on every get(). Only the dimensions mapper provider is
 * injected; the other two are fixed Holder singletons.
 */
public final class RepositoryProvider implements Factory {

    public final Provider<JalratroPostingStateMapper> jalratroStateProvider;

    public final Provider<DimensionsMapper> dimensionsMapperProvider;

    public final Provider<RejectReasonMapper> rejectReasonProvider;

    public RepositoryProvider(DimensionsMapperProvider provider) {
        this.jalratroStateProvider = DefaultProvider.Holder.instance;
        this.dimensionsMapperProvider = provider;
        this.rejectReasonProvider = RejectReasonMapperProvider.Holder.instance;
    }


    @Override
    public final Object get() {
        return new JalratroPostingMapper(this.jalratroStateProvider.get(), this.dimensionsMapperProvider.get(), this.rejectReasonProvider.get());
    }
}
