/*
 * Makes a new TaskStateMapper on each get; Holder keeps one shared provider, created on first use.
 */
package app.mapping2;

import javax.inject.Provider;

public final class TaskStateMapperProvider implements Provider {

    public static final class Holder {
        public static final TaskStateMapperProvider INSTANCE = new TaskStateMapperProvider();
    }

    @Override
    public final Object get() {
        return new TaskStateMapper();
    }
}
