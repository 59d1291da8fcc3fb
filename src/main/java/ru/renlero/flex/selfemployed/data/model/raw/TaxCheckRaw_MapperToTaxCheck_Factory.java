/*
 * Supplies TaxCheckRaw.MapperToTaxCheck instances without dependencies; create returns the factory
 * held by InstanceHolder, and get constructs a new mapper on each call.
 */
package ru.renlero.flex.selfemployed.data.model.raw;

import dagger.internal.Factory;

public final class TaxCheckRaw_MapperToTaxCheck_Factory implements Factory<TaxCheckRaw.MapperToTaxCheck> {
    @Override
    public TaxCheckRaw.MapperToTaxCheck get() {
        return newInstance();
    }

    public static TaxCheckRaw_MapperToTaxCheck_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static TaxCheckRaw.MapperToTaxCheck newInstance() {
        return new TaxCheckRaw.MapperToTaxCheck();
    }

    /**
     * INSTANCE is created once, when the JVM first initialises this holder class.
     */
    public static final class InstanceHolder {
        private static final TaxCheckRaw_MapperToTaxCheck_Factory INSTANCE = new TaxCheckRaw_MapperToTaxCheck_Factory();

        private InstanceHolder() {}

        public static TaxCheckRaw_MapperToTaxCheck_Factory getInstance() {
            return INSTANCE;
        }
    }
}
