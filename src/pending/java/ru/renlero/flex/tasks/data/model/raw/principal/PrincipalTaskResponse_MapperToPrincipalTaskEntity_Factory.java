package ru.renlero.flex.tasks.data.model.raw.principal;

import hd.c_2;

import me.a_2;

/**
 * The response mapper needs only one dependency, the raw principal task mapper.
 */
public final class PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory implements c_2<PrincipalTaskResponse.MapperToPrincipalTaskEntity> {
	private final a_2<PrincipalTaskRaw.MapperToPrincipalTaskEntity> mapperToPrincipalTaskEntityProvider;

	public PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory(
			a_2<PrincipalTaskRaw.MapperToPrincipalTaskEntity> mapperToPrincipalTaskEntityProvider) {
		this.mapperToPrincipalTaskEntityProvider = mapperToPrincipalTaskEntityProvider;
	}

	/**
	 * Resolves the inner mapper afresh on each call and wraps it in a new response mapper.
	 */
	@Override
	public PrincipalTaskResponse.MapperToPrincipalTaskEntity get() {
		return newInstance(mapperToPrincipalTaskEntityProvider.get());
	}

	public static PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory create(
			a_2<PrincipalTaskRaw.MapperToPrincipalTaskEntity> mapperToPrincipalTaskEntityProvider) {
		return new PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory(mapperToPrincipalTaskEntityProvider);
	}

	public static PrincipalTaskResponse.MapperToPrincipalTaskEntity newInstance(
			PrincipalTaskRaw.MapperToPrincipalTaskEntity mapperToPrincipalTaskEntity) {
		return new PrincipalTaskResponse.MapperToPrincipalTaskEntity(mapperToPrincipalTaskEntity);
	}
}
