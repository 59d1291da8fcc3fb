package app.data.mapper;

import app.mapping2.PictureMapper;
import app.mapping2.PictureMapperFactory;

public final class ScreenModelFactory implements hd.c_2 {

    /**
     * Fixed to the shared PictureMapperFactory instance and not passed in through the constructor.
     */
    public final me.a_2<PictureMapper> pictureMapperProvider = PictureMapperFactory.Holder.INSTANCE;

    @Override
    public Object get() {
        return new PictureMapperHolder(pictureMapperProvider.get());
    }
}
