/*
 * Supplies PrincipalTaskResponse.MapperToPrincipalTaskEntity to Dagger. It builds that mapper over
 * the PrincipalTaskRaw.MapperToPrincipalTaskEntity that the neighbouring factory produces, taking
 * it through a single provider.
 */
package ru.renlero.flex.tasks.data.model.raw.principal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory implements Factory<PrincipalTaskResponse.MapperToPrincipalTaskEntity> {
	private final Provider<PrincipalTaskRaw.MapperToPrincipalTaskEntity> mapperToPrincipalTaskEntityProvider;

	public PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory(
			Provider<PrincipalTaskRaw.MapperToPrincipalTaskEntity> mapperToPrincipalTaskEntityProvider) {
		this.mapperToPrincipalTaskEntityProvider = mapperToPrincipalTaskEntityProvider;
	}

	@Override
	public PrincipalTaskResponse.MapperToPrincipalTaskEntity get() {
		// The raw-task mapper is resolved only when this runs. Each call wraps whatever instance
		// the provider returns in a new response mapper.
		return newInstance(mapperToPrincipalTaskEntityProvider.get());
	}

	/**
	 * Static entry point for wiring the factory from a provider instead of a ready mapper.
	 */
	public static PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory create(
			Provider<PrincipalTaskRaw.MapperToPrincipalTaskEntity> mapperToPrincipalTaskEntityProvider) {
		return new PrincipalTaskResponse_MapperToPrincipalTaskEntity_Factory(mapperToPrincipalTaskEntityProvider);
	}

	public static PrincipalTaskResponse.MapperToPrincipalTaskEntity newInstance(
			PrincipalTaskRaw.MapperToPrincipalTaskEntity mapperToPrincipalTaskEntity) {
		return new PrincipalTaskResponse.MapperToPrincipalTaskEntity(mapperToPrincipalTaskEntity);
	}
}
