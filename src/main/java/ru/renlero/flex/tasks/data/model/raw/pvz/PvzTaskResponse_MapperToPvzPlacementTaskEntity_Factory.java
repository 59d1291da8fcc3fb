/*
 * Supplies PvzTaskResponse.MapperToPvzPlacementTaskEntity to Dagger. It builds that mapper over a
 * PvzTaskRaw.MapperToPvzTaskEntity taken through a single provider.
 */
package ru.renlero.flex.tasks.data.model.raw.pvz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory implements Factory<PvzTaskResponse.MapperToPvzPlacementTaskEntity> {
	private final Provider<PvzTaskRaw.MapperToPvzTaskEntity> mapperToPvzTaskEntityProvider;

	public PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory(
			Provider<PvzTaskRaw.MapperToPvzTaskEntity> mapperToPvzTaskEntityProvider) {
		this.mapperToPvzTaskEntityProvider = mapperToPvzTaskEntityProvider;
	}

	@Override
	public PvzTaskResponse.MapperToPvzPlacementTaskEntity get() {
		// The raw-task mapper is resolved only when get() runs, and each call wraps it in a new
		// response mapper.
		return newInstance(mapperToPvzTaskEntityProvider.get());
	}

	/**
	 * Static entry point for wiring from a provider instead of a ready mapper.
	 */
	public static PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory create(
			Provider<PvzTaskRaw.MapperToPvzTaskEntity> mapperToPvzTaskEntityProvider) {
		return new PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory(mapperToPvzTaskEntityProvider);
	}

	public static PvzTaskResponse.MapperToPvzPlacementTaskEntity newInstance(
			PvzTaskRaw.MapperToPvzTaskEntity mapperToPvzTaskEntity) {
		return new PvzTaskResponse.MapperToPvzPlacementTaskEntity(mapperToPvzTaskEntity);
	}
}
