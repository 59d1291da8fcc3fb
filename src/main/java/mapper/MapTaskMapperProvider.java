package mapper;

import app.task.mapper.MapTaskMapper;
import dagger.internal.Factory;

/**
 * Builds the task map screen's task mapper; each get() builds a new one.
 */
public final class MapTaskMapperProvider implements Factory<MapTaskMapper> {
    @Override
    public MapTaskMapper get() {
        return new MapTaskMapper();
    }

    public static final class InstanceHolder {
        public static final MapTaskMapperProvider INSTANCE = new MapTaskMapperProvider();
    }
}
