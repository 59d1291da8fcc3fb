/*
 * Supplies SurveyRaw.MapperToLink objects. create returns one shared factory, held by the
 * InstanceHolder class and built when that class is first loaded. get and newInstance build a new
 * mapper on every call.
 */
package ru.renlero.flex.feedback.data.model;

import dagger.internal.Factory;

public final class SurveyRaw_MapperToLink_Factory implements Factory<SurveyRaw.MapperToLink> {
    @Override
    public SurveyRaw.MapperToLink get() {
        return newInstance();
    }

    public static SurveyRaw_MapperToLink_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SurveyRaw.MapperToLink newInstance() {
        return new SurveyRaw.MapperToLink();
    }

    public static final class InstanceHolder {
        private static final SurveyRaw_MapperToLink_Factory INSTANCE = new SurveyRaw_MapperToLink_Factory();

        private InstanceHolder() {}
    }
}
