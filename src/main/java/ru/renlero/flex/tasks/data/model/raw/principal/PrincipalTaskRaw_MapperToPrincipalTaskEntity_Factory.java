/*
 * Builds a PrincipalTaskRaw.MapperToPrincipalTaskEntity for Dagger from five sub-mappers: address,
 * delivery time range, memo, recipient and completion time. The constructor or create stores one
 * javax.inject.Provider per dependency. get() pulls a value from each provider and hands them to
 * newInstance, which is the only place that calls the mapper's constructor. No dependency is
 * resolved until get() runs, so the factory can be wired before any sub-mapper exists.
 */
package ru.renlero.flex.tasks.data.model.raw.principal;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

public final class PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory implements Factory<PrincipalTaskRaw.MapperToPrincipalTaskEntity> {
	/**
	 * Each field holds a provider rather than a resolved mapper, so every get() asks the provider
	 * again. Whether that returns a shared or a new sub-mapper depends on the provider.
	 */
	private final Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;

	private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

	private final Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

	private final Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

	private final Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

	public PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory(Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
			Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		// The fields are final and set only here, so nothing in the factory changes between get()
		// calls.
		this.mapperToAddressProvider = mapperToAddressProvider;
		this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
		this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
		this.mapperToRecipientProvider = mapperToRecipientProvider;
		this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
	}

	@Override
	public PrincipalTaskRaw.MapperToPrincipalTaskEntity get() {
		// Java evaluates arguments left to right, so the providers are queried in field order.
		// Each call builds a new mapper object, even when the providers return the same
		// sub-mappers.
		return newInstance(mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(), mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(), mapperToCompleteTimeProvider.get());
	}

	/**
	 * Static entry point for wiring the factory from providers instead of ready mappers.
	 */
	public static PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory create(
			Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
			Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		return new PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory(mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider, mapperToRecipientProvider, mapperToCompleteTimeProvider);
	}

	/**
	 * Use this when the sub-mappers are already at hand. The argument order matches the mapper
	 * constructor, and since all five types differ, a reordering fails to compile instead of
	 * miswiring.
	 */
	public static PrincipalTaskRaw.MapperToPrincipalTaskEntity newInstance(
			AddressRaw.MapperToAddress mapperToAddress,
			DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
			MemoRaw.MapperToMemoEntity mapperToMemoEntity,
			RecipientRaw.MapperToRecipient mapperToRecipient,
			CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
		return new PrincipalTaskRaw.MapperToPrincipalTaskEntity(mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToRecipient, mapperToCompleteTime);
	}
}
