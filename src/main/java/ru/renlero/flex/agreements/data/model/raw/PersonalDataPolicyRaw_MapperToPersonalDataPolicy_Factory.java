/*
 * Dagger factory for the dependency-free PersonalDataPolicyRaw.MapperToPersonalDataPolicy.
 * create() always returns the one shared factory held in InstanceHolder. get() and newInstance()
 * build a new mapper on every call.
 */
package ru.renlero.flex.agreements.data.model.raw;

import dagger.internal.Factory;

public final class PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory implements Factory<PersonalDataPolicyRaw.MapperToPersonalDataPolicy> {
    public static final class InstanceHolder {
        /**
         * The JVM initializes this lazily and thread-safely the first time getInstance() loads
         * InstanceHolder.
         */
        private static final PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory INSTANCE = new PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory();

        private InstanceHolder() {}

        public static PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    @Override
    public PersonalDataPolicyRaw.MapperToPersonalDataPolicy get() {
        return PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory.newInstance();
    }

    public static PersonalDataPolicyRaw_MapperToPersonalDataPolicy_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static PersonalDataPolicyRaw.MapperToPersonalDataPolicy newInstance() {
        return new PersonalDataPolicyRaw.MapperToPersonalDataPolicy();
    }
}
