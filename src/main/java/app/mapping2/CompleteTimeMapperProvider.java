/*
 * Typed provider creating a new CompleteTime.CompleteTimeMapper on each get; Holder keeps a single
 * provider instance for sharing.
 */
package app.mapping2;

import javax.inject.Provider;

public final class CompleteTimeMapperProvider implements Provider<CompleteTime.CompleteTimeMapper> {

    public static final class Holder {
        public static final CompleteTimeMapperProvider INSTANCE = new CompleteTimeMapperProvider();
    }

    @Override
    public final CompleteTime.CompleteTimeMapper get() {
        return new CompleteTime.CompleteTimeMapper();
    }
}
