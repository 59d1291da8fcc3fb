/*
 * Supplies CancelReasonRaw.MapperToTaskCancellationDbModel objects through the Dagger Factory
 * interface. The factory itself is one shared instance held in a nested class, while each get()
 * call builds a fresh mapper with its no-argument constructor.
 */
package ru.renlero.flex.cysavex.data.model.response;

import dagger.internal.Factory;

public final class CancelReasonRaw_MapperToTaskCancellationDbModel_Factory implements Factory<CancelReasonRaw.MapperToTaskCancellationDbModel> {
    @Override // dagger.internal.Factory
    public CancelReasonRaw.MapperToTaskCancellationDbModel get() {
        return newInstance();
    }

    public static CancelReasonRaw_MapperToTaskCancellationDbModel_Factory create() {
        return InstanceHolder.instance();
    }

    public static CancelReasonRaw.MapperToTaskCancellationDbModel newInstance() {
        return new CancelReasonRaw.MapperToTaskCancellationDbModel();
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched, and Java class initialization is lazy and
         * thread-safe, so create() always returns this one factory.
         */
        private static final CancelReasonRaw_MapperToTaskCancellationDbModel_Factory INSTANCE = new CancelReasonRaw_MapperToTaskCancellationDbModel_Factory();

        private InstanceHolder() {
        }

        public static CancelReasonRaw_MapperToTaskCancellationDbModel_Factory instance() {
            return INSTANCE;
        }
    }
}
