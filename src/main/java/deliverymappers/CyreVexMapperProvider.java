package deliverymappers;

import dagger.internal.Factory;

/**
 * Builds the order contents screen's posting mapper; each get() builds a new one.
 */
public final class CyreVexMapperProvider implements Factory<CyreVexMapper> {
    @Override
    public CyreVexMapper get() {
        return new CyreVexMapper();
    }

    public static final class InstanceHolder {
        public static final CyreVexMapperProvider INSTANCE = new CyreVexMapperProvider();
    }
}
