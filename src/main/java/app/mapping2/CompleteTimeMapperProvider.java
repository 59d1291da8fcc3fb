package app.mapping2;

import javax.inject.Provider;

public final class CompleteTimeMapperProvider implements Provider {

    /**
     * Holder keeps one provider, but each get returns a new CompleteTimeMapper.
     */
    public static final class Holder {
        public static final CompleteTimeMapperProvider INSTANCE = new CompleteTimeMapperProvider();
    }

    @Override
    public final Object get() {
        return new CompleteTime.CompleteTimeMapper();
    }
}
