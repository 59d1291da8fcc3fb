package app.data.mapper;

import app.mapping2.PictureMapper;
import app.mapping2.PictureMapperProvider;

public final class ScreenModelFactory implements dagger.internal.Factory {

    /**
     * Fixed to the shared PictureMapperProvider instance and not passed in through the constructor.
     */
    public final javax.inject.Provider<PictureMapper> pictureMapperProvider = PictureMapperProvider.Holder.INSTANCE;

    @Override
    public Object get() {
        return new PictureMapperHolder(pictureMapperProvider.get());
    }
}
