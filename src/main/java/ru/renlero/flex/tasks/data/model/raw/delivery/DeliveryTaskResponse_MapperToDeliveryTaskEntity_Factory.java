/*
 * Wraps the delivery-task raw mapper in the response-level mapper: get() resolves the single
 * provider on every call and passes the result to newInstance(), which constructs a new response
 * mapper each time.
 */
package ru.renlero.flex.tasks.data.model.raw.delivery;

import dagger.internal.Factory;

public final class DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory
        implements Factory<DeliveryTaskResponse.MapperToDeliveryTaskEntity> {
    private final javax.inject.Provider<DeliveryTaskRaw.MapperToDeliveryTaskEntity>
            mapperToDeliveryTaskEntityProvider;

    public DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory(
            javax.inject.Provider<DeliveryTaskRaw.MapperToDeliveryTaskEntity>
                    mapperToDeliveryTaskEntityProvider) {
        this.mapperToDeliveryTaskEntityProvider = mapperToDeliveryTaskEntityProvider;
    }

    @Override
    public DeliveryTaskResponse.MapperToDeliveryTaskEntity get() {
        // A task mapper is built from seven collaborators, so an exception from any of them,
        // raised while this provider builds one, surfaces from this call.
        return newInstance(mapperToDeliveryTaskEntityProvider.get());
    }

    public static DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory create(
            javax.inject.Provider<DeliveryTaskRaw.MapperToDeliveryTaskEntity>
                    mapperToDeliveryTaskEntityProvider) {
        return new DeliveryTaskResponse_MapperToDeliveryTaskEntity_Factory(
                mapperToDeliveryTaskEntityProvider);
    }

    public static DeliveryTaskResponse.MapperToDeliveryTaskEntity newInstance(
            DeliveryTaskRaw.MapperToDeliveryTaskEntity mapperToDeliveryTaskEntity) {
        return new DeliveryTaskResponse.MapperToDeliveryTaskEntity(mapperToDeliveryTaskEntity);
    }
}
