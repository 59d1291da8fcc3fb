/*
 * Dagger factory with no dependencies for TaskRaw.MapperToTask; get returns a new mapper on each
 * call.
 */
package ru.renlero.flex.statistics.data.model;

import dagger.internal.Factory;

public final class TaskRaw_MapperToTask_Factory implements Factory<TaskRaw.MapperToTask> {

    /**
     * The JVM initializes this holder lazily and only once, so create always returns the same
     * factory.
     */
    private static final class InstanceHolder {
        private static final TaskRaw_MapperToTask_Factory INSTANCE = new TaskRaw_MapperToTask_Factory();

        private InstanceHolder() {
        }
    }

    public static TaskRaw_MapperToTask_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TaskRaw.MapperToTask newInstance() {
        return new TaskRaw.MapperToTask();
    }

    @Override
    public TaskRaw.MapperToTask get() {
        return newInstance();
    }
}
