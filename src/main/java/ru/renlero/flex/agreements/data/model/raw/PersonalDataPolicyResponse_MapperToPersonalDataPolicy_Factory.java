/*
 * Dagger factory that builds a PersonalDataPolicyResponse.MapperToPersonalDataPolicy around a
 * PersonalDataPolicyRaw mapper. Each get() asks the stored provider for a raw mapper and hands it
 * to newInstance(), which calls the constructor. create() just wraps a new factory around the
 * given provider.
 */
package ru.renlero.flex.agreements.data.model.raw;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory implements Factory<PersonalDataPolicyResponse.MapperToPersonalDataPolicy> {
    private final Provider<PersonalDataPolicyRaw.MapperToPersonalDataPolicy> mapperToPersonalDataPolicyProvider;

    public PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory(Provider<PersonalDataPolicyRaw.MapperToPersonalDataPolicy> mapperToPersonalDataPolicyProvider) {
        this.mapperToPersonalDataPolicyProvider = mapperToPersonalDataPolicyProvider;
    }

    @Override
    public PersonalDataPolicyResponse.MapperToPersonalDataPolicy get() {
        // The provider is queried on every call, so whether the raw mapper is shared depends on
        // that provider; the raw mapper factory's get(), for example, yields a new one each time.
        return PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory.newInstance(this.mapperToPersonalDataPolicyProvider.get());
    }

    public static PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory create(Provider<PersonalDataPolicyRaw.MapperToPersonalDataPolicy> mapperToPersonalDataPolicyProvider) {
        return new PersonalDataPolicyResponse_MapperToPersonalDataPolicy_Factory(mapperToPersonalDataPolicyProvider);
    }

    public static PersonalDataPolicyResponse.MapperToPersonalDataPolicy newInstance(PersonalDataPolicyRaw.MapperToPersonalDataPolicy policy) {
        return new PersonalDataPolicyResponse.MapperToPersonalDataPolicy(policy);
    }
}
