/*
 * Builds TaxCheckResponseRaw.MapperToTaxCheckList, whose constructor needs a
 * TaxCheckRaw.MapperToTaxCheck. create returns a new factory on each call because each factory
 * stores its own provider. get pulls an element mapper from that provider and passes it to
 * newInstance, which wraps it in a new list mapper.
 */
package ru.renlero.flex.selfemployed.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxCheckResponseRaw_MapperToTaxCheckList_Factory implements Factory<TaxCheckResponseRaw.MapperToTaxCheckList> {
    private final Provider<TaxCheckRaw.MapperToTaxCheck> taxCheckMapperProvider;

    public TaxCheckResponseRaw_MapperToTaxCheckList_Factory(Provider<TaxCheckRaw.MapperToTaxCheck> taxCheckMapperProvider) {
        this.taxCheckMapperProvider = taxCheckMapperProvider;
    }

    @Override
    public TaxCheckResponseRaw.MapperToTaxCheckList get() {
        // Calls the provider on every get, so one list mapper per call and a shared element mapper
        // only if the provider returns one.
        return newInstance(taxCheckMapperProvider.get());
    }

    public static TaxCheckResponseRaw_MapperToTaxCheckList_Factory create(
            Provider<TaxCheckRaw.MapperToTaxCheck> taxCheckMapperProvider) {
        return new TaxCheckResponseRaw_MapperToTaxCheckList_Factory(taxCheckMapperProvider);
    }

    public static TaxCheckResponseRaw.MapperToTaxCheckList newInstance(TaxCheckRaw.MapperToTaxCheck taxCheckMapper) {
        return new TaxCheckResponseRaw.MapperToTaxCheckList(taxCheckMapper);
    }
}
