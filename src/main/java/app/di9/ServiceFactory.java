/*
 * Builds a DeliveryItemMapper from an item-state, a picture and a reject-reason mapper, each taken
 * from a fixed app.mapping2 holder singleton set in the no-argument constructor. get pulls all
 * three on each call and returns the result as Object, because this class implements the raw
 * Factory type. ShiftFactory takes it as its item-mapper provider.
 */
package app.di9;

import app.mapping2.ItemStateMapper;
import app.mapping2.ItemStateMapperProvider;
import app.mapping2.PictureMapper;
import app.mapping2.PictureMapperProvider;
import app.mapping2.RejectReasonMapper;
import app.mapping2.RejectReasonMapperProvider;

public final class ServiceFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<ItemStateMapper> repositoryProvider;
    public final javax.inject.Provider<PictureMapper> apiProvider;
    public final javax.inject.Provider<RejectReasonMapper> mapperProvider;

    public ServiceFactory() {
        repositoryProvider = ItemStateMapperProvider.Holder.INSTANCE;
        apiProvider = PictureMapperProvider.Holder.INSTANCE;
        mapperProvider = RejectReasonMapperProvider.Holder.INSTANCE;
    }

    @Override
    public Object get() {
        ItemStateMapper repository = repositoryProvider.get();
        PictureMapper api = apiProvider.get();
        RejectReasonMapper mapper = mapperProvider.get();
        return new DeliveryItemMapper(repository, api, mapper);
    }
}
