/*
 * Supplies SellerPickupTaskResponse.MapperToSellerPickupTaskEntity to Dagger. It builds that
 * mapper over a SellerPickupTaskRaw.MapperToSellerPickupTaskEntity taken through one provider.
 */
package ru.renlero.flex.tasks.data.model.raw.seller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory implements Factory<SellerPickupTaskResponse.MapperToSellerPickupTaskEntity> {
	private final Provider<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> mapperProvider;

	public SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory(
			Provider<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> mapperProvider) {
		this.mapperProvider = mapperProvider;
	}

	@Override
	public SellerPickupTaskResponse.MapperToSellerPickupTaskEntity get() {
		// The raw-task mapper is resolved at call time, and each call wraps it in a new response
		// mapper.
		return newInstance(mapperProvider.get());
	}

	/**
	 * Static entry point for wiring from a provider instead of a ready mapper.
	 */
	public static SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory create(
			Provider<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> mapperProvider) {
		return new SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory(mapperProvider);
	}

	public static SellerPickupTaskResponse.MapperToSellerPickupTaskEntity newInstance(
			SellerPickupTaskRaw.MapperToSellerPickupTaskEntity mapper) {
		return new SellerPickupTaskResponse.MapperToSellerPickupTaskEntity(mapper);
	}
}
