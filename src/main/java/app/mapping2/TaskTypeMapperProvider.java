/*
 * Makes a new TaskTypeMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class TaskTypeMapperProvider implements Provider {

    public static final class Holder {
        public static final TaskTypeMapperProvider INSTANCE = new TaskTypeMapperProvider();
    }

    @Override
    public final Object get() {
        return new TaskTypeMapper();
    }
}
