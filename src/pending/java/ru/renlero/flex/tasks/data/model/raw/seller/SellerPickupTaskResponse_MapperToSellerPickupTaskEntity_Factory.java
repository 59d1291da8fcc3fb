package ru.renlero.flex.tasks.data.model.raw.seller;

import hd.c_2;

import me.a_2;

/**
 * Wraps a single SellerPickupTaskRaw mapper source. Unlike the other response factories, its field
 * has the generic name mapperProvider.
 */
public final class SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory implements c_2<SellerPickupTaskResponse.MapperToSellerPickupTaskEntity> {
	private final a_2<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> mapperProvider;

	public SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory(
			a_2<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> mapperProvider) {
		this.mapperProvider = mapperProvider;
	}

	/**
	 * Resolves the inner mapper on every call, and each result wraps whatever instance the source
	 * returns at that moment.
	 */
	@Override
	public SellerPickupTaskResponse.MapperToSellerPickupTaskEntity get() {
		return newInstance(mapperProvider.get());
	}

	public static SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory create(
			a_2<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> mapperProvider) {
		return new SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory(mapperProvider);
	}

	public static SellerPickupTaskResponse.MapperToSellerPickupTaskEntity newInstance(
			SellerPickupTaskRaw.MapperToSellerPickupTaskEntity mapper) {
		return new SellerPickupTaskResponse.MapperToSellerPickupTaskEntity(mapper);
	}
}
