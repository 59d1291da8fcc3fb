package ru.renlero.flex.tasks.data.model.raw.pvz;

import hd.c_2;

import me.a_2;

/**
 * The placement mapper built here takes PvzTaskRaw.MapperToPvzTaskEntity as its only dependency.
 * That dependency is resolved again on every get().
 */
public final class PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory implements c_2<PvzTaskResponse.MapperToPvzPlacementTaskEntity> {
	private final a_2<PvzTaskRaw.MapperToPvzTaskEntity> mapperToPvzTaskEntityProvider;

	public PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory(
			a_2<PvzTaskRaw.MapperToPvzTaskEntity> mapperToPvzTaskEntityProvider) {
		this.mapperToPvzTaskEntityProvider = mapperToPvzTaskEntityProvider;
	}

	@Override
	public PvzTaskResponse.MapperToPvzPlacementTaskEntity get() {
		return newInstance(mapperToPvzTaskEntityProvider.get());
	}

	public static PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory create(
			a_2<PvzTaskRaw.MapperToPvzTaskEntity> mapperToPvzTaskEntityProvider) {
		return new PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory(mapperToPvzTaskEntityProvider);
	}

	public static PvzTaskResponse.MapperToPvzPlacementTaskEntity newInstance(
			PvzTaskRaw.MapperToPvzTaskEntity mapperToPvzTaskEntity) {
		return new PvzTaskResponse.MapperToPvzPlacementTaskEntity(mapperToPvzTaskEntity);
	}
}
