/*
 * Builds the mapper for bank identification tasks from five sub-mappers: time range, recipient,
 * address, memo and completion time. Unlike the card delivery factory, it takes no posting mapper.
 * The constructor and create only store the providers. Each get resolves all five and hands them
 * to newInstance, which constructs a new mapper, so every call gives a separate mapper object.
 */
package ru.renlero.flex.tasks.data.model.raw.bank;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

/**
 * Implements Dagger's Factory, so get is the point where the dependency graph resolves and builds
 * this mapper.
 */
public final class BankTaskRaw_MapperToBankIdentificationTaskEntity_Factory implements Factory<BankTaskRaw.MapperToBankIdentificationTaskEntity> {
  private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

  private final Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

  private final Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;

  private final Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

  private final Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

  /**
   * Stores the five providers unchecked, so a null one fails only when get calls it.
   */
  public BankTaskRaw_MapperToBankIdentificationTaskEntity_Factory(
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
      Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
      Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
      Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
      Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
    this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
    this.mapperToRecipientProvider = mapperToRecipientProvider;
    this.mapperToAddressProvider = mapperToAddressProvider;
    this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
    this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
  }

  @Override
  public BankTaskRaw.MapperToBankIdentificationTaskEntity get() {
    // The five providers are resolved left to right, in the order newInstance expects.
    return newInstance(mapperToDeliveryTimeRangeProvider.get(), mapperToRecipientProvider.get(), mapperToAddressProvider.get(), mapperToMemoEntityProvider.get(), mapperToCompleteTimeProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the parameters in the same order.
   */
  public static BankTaskRaw_MapperToBankIdentificationTaskEntity_Factory create(
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
      Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
      Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
      Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
      Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
    return new BankTaskRaw_MapperToBankIdentificationTaskEntity_Factory(mapperToDeliveryTimeRangeProvider, mapperToRecipientProvider, mapperToAddressProvider, mapperToMemoEntityProvider, mapperToCompleteTimeProvider);
  }

  /**
   * Takes sub-mappers that are already resolved and passes them straight to the mapper
   * constructor; this order has to match that constructor.
   */
  public static BankTaskRaw.MapperToBankIdentificationTaskEntity newInstance(
      DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
      RecipientRaw.MapperToRecipient mapperToRecipient,
      AddressRaw.MapperToAddress mapperToAddress, MemoRaw.MapperToMemoEntity mapperToMemoEntity,
      CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
    return new BankTaskRaw.MapperToBankIdentificationTaskEntity(mapperToDeliveryTimeRange, mapperToRecipient, mapperToAddress, mapperToMemoEntity, mapperToCompleteTime);
  }
}
