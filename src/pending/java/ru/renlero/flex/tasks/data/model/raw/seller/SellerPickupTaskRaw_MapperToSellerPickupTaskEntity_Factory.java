package ru.renlero.flex.tasks.data.model.raw.seller;

import hd.c_2;

import me.a_2;

import app.mapping2.CompleteTime;

import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw;
import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

/**
 * Builds SellerPickupTaskRaw.MapperToSellerPickupTaskEntity from seven sources. This is the only
 * factory here that takes the SellerRejectReasonRaw and SellerCargoRaw mappers.
 */
public final class SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory implements c_2<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> {
	private final a_2<AddressRaw.MapperToAddress> mapperToAddressProvider;

	private final a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

	private final a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

	private final a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

	/**
	 * This field is named mapperToRejectReasonProvider rather than after its type. The matching
	 * newInstance parameter is mapperToRejectReason, so keep both names in step when renaming.
	 */
	private final a_2<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> mapperToRejectReasonProvider;

	private final a_2<SellerCargoRaw.MapperToSellerCargoEntity> mapperToSellerCargoEntityProvider;

	private final a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

	public SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory(
			a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
			a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			a_2<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> mapperToRejectReasonProvider,
			a_2<SellerCargoRaw.MapperToSellerCargoEntity> mapperToSellerCargoEntityProvider,
			a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		this.mapperToAddressProvider = mapperToAddressProvider;
		this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
		this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
		this.mapperToRecipientProvider = mapperToRecipientProvider;
		this.mapperToRejectReasonProvider = mapperToRejectReasonProvider;
		this.mapperToSellerCargoEntityProvider = mapperToSellerCargoEntityProvider;
		this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
	}

	/**
	 * Resolves the sources left to right and builds a new mapper each time. An exception from one
	 * source skips the ones after it.
	 */
	@Override
	public SellerPickupTaskRaw.MapperToSellerPickupTaskEntity get() {
		return newInstance(mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(), mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(), mapperToRejectReasonProvider.get(), mapperToSellerCargoEntityProvider.get(), mapperToCompleteTimeProvider.get());
	}

	/**
	 * Only wraps the sources. Nothing is resolved until get(), so a null source is not caught
	 * here.
	 */
	public static SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory create(
			a_2<AddressRaw.MapperToAddress> mapperToAddressProvider,
			a_2<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			a_2<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			a_2<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			a_2<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> mapperToRejectReasonProvider,
			a_2<SellerCargoRaw.MapperToSellerCargoEntity> mapperToSellerCargoEntityProvider,
			a_2<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		return new SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory(mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider, mapperToRecipientProvider, mapperToRejectReasonProvider, mapperToSellerCargoEntityProvider, mapperToCompleteTimeProvider);
	}

	public static SellerPickupTaskRaw.MapperToSellerPickupTaskEntity newInstance(
			AddressRaw.MapperToAddress mapperToAddress,
			DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
			MemoRaw.MapperToMemoEntity mapperToMemoEntity, RecipientRaw.MapperToRecipient mapperToRecipient,
			SellerRejectReasonRaw.MapperToSellerRejectReasonEntity mapperToRejectReason,
			SellerCargoRaw.MapperToSellerCargoEntity mapperToSellerCargoEntity,
			CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
		// Argument order must follow the constructor. The seven types are distinct, so reordering
		// without matching the constructor will not compile.
		return new SellerPickupTaskRaw.MapperToSellerPickupTaskEntity(mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToRecipient, mapperToRejectReason, mapperToSellerCargoEntity, mapperToCompleteTime);
	}
}
