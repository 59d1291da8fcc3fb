/*
 * Builds a PvzTaskRaw.MapperToPvzTaskEntity for Dagger from seven sub-mappers: address, delivery
 * time range, memo, Pvz posting, Pvz tare box, business hours and completion time. The constructor
 * or create captures a provider for each one. get() resolves every provider once per call and
 * passes the results to newInstance, which is the only place that invokes the mapper constructor.
 * The resulting mapper is the dependency that
 * PvzTaskResponse_MapperToPvzPlacementTaskEntity_Factory takes.
 */
package ru.renlero.flex.tasks.data.model.raw.pvz;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.BusinessHoursRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.PostingRaw;
import ru.renlero.flex.tasks.data.model.raw.TareBoxRaw;

public final class PvzTaskRaw_MapperToPvzTaskEntity_Factory implements Factory<PvzTaskRaw.MapperToPvzTaskEntity> {
	private final Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;

	private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

	private final Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

	/**
	 * The posting and tare-box providers supply the Pvz-specific mapper types. Those types appear
	 * in no other factory here, while the address, time range, memo and completion time types are
	 * shared with the principal and seller factories.
	 */
	private final Provider<PostingRaw.MapperToPvzPostingEntity> mapperToPvzPostingEntityProvider;

	private final Provider<TareBoxRaw.MapperToPvzTareBoxEntity> mapperToPvzTareBoxEntityProvider;

	private final Provider<BusinessHoursRaw.MapperToBusinessHours> mapperToBusinessHoursProvider;

	private final Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

	/**
	 * All seven fields are final and assigned once here, so the factory keeps no state that
	 * changes between get() calls.
	 */
	public PvzTaskRaw_MapperToPvzTaskEntity_Factory(Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
			Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			Provider<PostingRaw.MapperToPvzPostingEntity> mapperToPvzPostingEntityProvider,
			Provider<TareBoxRaw.MapperToPvzTareBoxEntity> mapperToPvzTareBoxEntityProvider,
			Provider<BusinessHoursRaw.MapperToBusinessHours> mapperToBusinessHoursProvider,
			Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		this.mapperToAddressProvider = mapperToAddressProvider;
		this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
		this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
		this.mapperToPvzPostingEntityProvider = mapperToPvzPostingEntityProvider;
		this.mapperToPvzTareBoxEntityProvider = mapperToPvzTareBoxEntityProvider;
		this.mapperToBusinessHoursProvider = mapperToBusinessHoursProvider;
		this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
	}

	@Override
	public PvzTaskRaw.MapperToPvzTaskEntity get() {
		// On every call, each provider is queried in this order: address, time range, memo,
		// posting, tare box, business hours, completion time. If a provider throws, the call ends
		// before the mapper is built and the later providers are not asked.
		return newInstance(mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(), mapperToMemoEntityProvider.get(), mapperToPvzPostingEntityProvider.get(), mapperToPvzTareBoxEntityProvider.get(), mapperToBusinessHoursProvider.get(), mapperToCompleteTimeProvider.get());
	}

	/**
	 * Static entry point for wiring the factory from providers instead of ready mappers.
	 */
	public static PvzTaskRaw_MapperToPvzTaskEntity_Factory create(
			Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
			Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			Provider<PostingRaw.MapperToPvzPostingEntity> mapperToPvzPostingEntityProvider,
			Provider<TareBoxRaw.MapperToPvzTareBoxEntity> mapperToPvzTareBoxEntityProvider,
			Provider<BusinessHoursRaw.MapperToBusinessHours> mapperToBusinessHoursProvider,
			Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		return new PvzTaskRaw_MapperToPvzTaskEntity_Factory(mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider, mapperToPvzPostingEntityProvider, mapperToPvzTareBoxEntityProvider, mapperToBusinessHoursProvider, mapperToCompleteTimeProvider);
	}

	/**
	 * The seven parameters all have distinct types, so the positional call below cannot silently
	 * swap two of them. Adding a dependency to the mapper needs the same change in the fields, the
	 * constructor, create, get and here.
	 */
	public static PvzTaskRaw.MapperToPvzTaskEntity newInstance(AddressRaw.MapperToAddress mapperToAddress,
			DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
			MemoRaw.MapperToMemoEntity mapperToMemoEntity, PostingRaw.MapperToPvzPostingEntity mapperToPvzPostingEntity,
			TareBoxRaw.MapperToPvzTareBoxEntity mapperToPvzTareBoxEntity,
			BusinessHoursRaw.MapperToBusinessHours mapperToBusinessHours,
			CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
		return new PvzTaskRaw.MapperToPvzTaskEntity(mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToPvzPostingEntity, mapperToPvzTareBoxEntity, mapperToBusinessHours, mapperToCompleteTime);
	}
}
