/*
 * Supplies NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw instances, which
 * take no dependencies. create always returns the one factory stored in InstanceHolder, while get
 * delegates to newInstance, which constructs a new mapper on each call. Two callers of create
 * share a factory object but receive separate mappers from it.
 */
package ru.renlero.flex.selfemployed.data.model.raw;

import dagger.internal.Factory;

public final class NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory implements Factory<NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw> {
    @Override
    public NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw get() {
        return newInstance();
    }

    public static NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw newInstance() {
        return new NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw();
    }

    /**
     * Class initialisation runs once on first use, so INSTANCE is created at the first getInstance
     * call and reused afterwards.
     */
    public static final class InstanceHolder {
        private static final NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory INSTANCE = new NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory();

        private InstanceHolder() {}

        public static NotificationsCounterResponseRaw_MapperToNotificationCountResponseRaw_Factory getInstance() {
            return INSTANCE;
        }
    }
}
