/*
 * Supplies AddressRaw.MapperToAddressText objects. create hands out the one factory kept by
 * InstanceHolder, created on first access to that holder. get and newInstance make a new mapper on
 * each call, so this factory never hands out the same mapper twice.
 */
package ru.renlero.flex.selrera.data.model;

import dagger.internal.Factory;

public final class AddressRaw_MapperToAddressText_Factory implements Factory<AddressRaw.MapperToAddressText> {
    @Override
    public AddressRaw.MapperToAddressText get() {
        return newInstance();
    }

    public static AddressRaw_MapperToAddressText_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddressRaw.MapperToAddressText newInstance() {
        return new AddressRaw.MapperToAddressText();
    }

    public static final class InstanceHolder {
        private static final AddressRaw_MapperToAddressText_Factory INSTANCE = new AddressRaw_MapperToAddressText_Factory();

        private InstanceHolder() {}
    }
}
