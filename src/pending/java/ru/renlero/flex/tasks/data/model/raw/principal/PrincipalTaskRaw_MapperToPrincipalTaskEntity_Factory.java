package ru.renlero.flex.tasks.data.model.raw.principal;

import hd.c_2;

import me.a_2;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

/**
 * Builds a PrincipalTaskRaw.MapperToPrincipalTaskEntity from five held sources, one for each
 * mapper that the entity mapper's constructor takes.
 */
public final class PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory implements c_2<PrincipalTaskRaw.MapperToPrincipalTaskEntity> {
	private final a_2<AddressRaw.MapperToAddress> mapperToAddressProvider;

	private final a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

	private final a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

	private final a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

	private final a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

	public PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory(a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
			a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		this.mapperToAddressProvider = mapperToAddressProvider;
		this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
		this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
		this.mapperToRecipientProvider = mapperToRecipientProvider;
		this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
	}

	/**
	 * Calls get() on all five sources on every call and then constructs a new mapper, so this
	 * class never reuses a mapper between calls.
	 */
	@Override
	public PrincipalTaskRaw.MapperToPrincipalTaskEntity get() {
		// Java evaluates the arguments left to right, so if one source throws, the sources after
		// it are never asked.
		return newInstance(mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(), mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(), mapperToCompleteTimeProvider.get());
	}

	/**
	 * Only stores the sources and resolves none of them here. A null source therefore fails later,
	 * as a NullPointerException inside get().
	 */
	public static PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory create(
			a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
			a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		return new PrincipalTaskRaw_MapperToPrincipalTaskEntity_Factory(mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider, mapperToRecipientProvider, mapperToCompleteTimeProvider);
	}

	public static PrincipalTaskRaw.MapperToPrincipalTaskEntity newInstance(
			AddressRaw.MapperToAddress mapperToAddress,
			DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
			MemoRaw.MapperToMemoEntity mapperToMemoEntity,
			RecipientRaw.MapperToRecipient mapperToRecipient,
			CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
		// Argument order must follow the constructor's parameter order. All five types differ, so
		// a swapped pair would fail to compile rather than wire the wrong mapper.
		return new PrincipalTaskRaw.MapperToPrincipalTaskEntity(mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToRecipient, mapperToCompleteTime);
	}
}
