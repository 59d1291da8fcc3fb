/*
 * Builds a SellerPickupTaskRaw.MapperToSellerPickupTaskEntity for Dagger from seven sub-mappers:
 * address, delivery time range, memo, recipient, seller reject reason, seller cargo and completion
 * time. The constructor or create captures a provider per dependency. get() resolves them all on
 * each call, and newInstance is the only place that invokes the mapper constructor. The resulting
 * mapper is the dependency that SellerPickupTaskResponse_MapperToSellerPickupTaskEntity_Factory
 * takes.
 */
package ru.renlero.flex.tasks.data.model.raw.seller;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping2.CompleteTime;

import ru.renlero.flex.common.data.model.raw.seller.SellerCargoRaw;
import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

public final class SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory implements Factory<SellerPickupTaskRaw.MapperToSellerPickupTaskEntity> {
	private final Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;

	private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

	private final Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

	private final Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

	/**
	 * This field and the cargo field are the two dependencies that set the seller set apart from
	 * the five the principal factory uses. The reject-reason mapper type is declared in this
	 * package.
	 */
	private final Provider<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> mapperToRejectReasonProvider;

	/**
	 * The cargo mapper type comes from a common package rather than the tasks package, so it is
	 * imported separately.
	 */
	private final Provider<SellerCargoRaw.MapperToSellerCargoEntity> mapperToSellerCargoEntityProvider;

	private final Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

	public SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory(
			Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
			Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			Provider<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> mapperToRejectReasonProvider,
			Provider<SellerCargoRaw.MapperToSellerCargoEntity> mapperToSellerCargoEntityProvider,
			Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		// The fields are final and set once here, so get() always reads the same seven providers.
		this.mapperToAddressProvider = mapperToAddressProvider;
		this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
		this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
		this.mapperToRecipientProvider = mapperToRecipientProvider;
		this.mapperToRejectReasonProvider = mapperToRejectReasonProvider;
		this.mapperToSellerCargoEntityProvider = mapperToSellerCargoEntityProvider;
		this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
	}

	@Override
	public SellerPickupTaskRaw.MapperToSellerPickupTaskEntity get() {
		// Java evaluates arguments left to right, so the providers are asked in this order:
		// address, time range, memo, recipient, reject reason, cargo, completion time. Each call
		// returns a new mapper object. If a provider throws, nothing is built.
		return newInstance(mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(), mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(), mapperToRejectReasonProvider.get(), mapperToSellerCargoEntityProvider.get(), mapperToCompleteTimeProvider.get());
	}

	/**
	 * Static entry point for wiring the factory from providers instead of ready mappers.
	 */
	public static SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory create(
			Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
			Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
			Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
			Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
			Provider<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> mapperToRejectReasonProvider,
			Provider<SellerCargoRaw.MapperToSellerCargoEntity> mapperToSellerCargoEntityProvider,
			Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
		return new SellerPickupTaskRaw_MapperToSellerPickupTaskEntity_Factory(mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider, mapperToRecipientProvider, mapperToRejectReasonProvider, mapperToSellerCargoEntityProvider, mapperToCompleteTimeProvider);
	}

	/**
	 * All parameter types are distinct, so a reordering here or in the mapper constructor fails to
	 * compile instead of passing, say, the cargo mapper where the recipient mapper belongs.
	 */
	public static SellerPickupTaskRaw.MapperToSellerPickupTaskEntity newInstance(
			AddressRaw.MapperToAddress mapperToAddress,
			DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
			MemoRaw.MapperToMemoEntity mapperToMemoEntity, RecipientRaw.MapperToRecipient mapperToRecipient,
			SellerRejectReasonRaw.MapperToSellerRejectReasonEntity mapperToRejectReason,
			SellerCargoRaw.MapperToSellerCargoEntity mapperToSellerCargoEntity,
			CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
		return new SellerPickupTaskRaw.MapperToSellerPickupTaskEntity(mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToRecipient, mapperToRejectReason, mapperToSellerCargoEntity, mapperToCompleteTime);
	}
}
