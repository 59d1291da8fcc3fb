/*
 * Builds the client return task mapper from six sub-mappers: address, time range, memo, recipient,
 * client return item and completion time. The providers are stored at construction, resolved
 * together in get, and passed to newInstance, which constructs a new mapper each time. The address
 * mapper comes first here, while the bank factories start with the time range mapper, so the order
 * has to follow this mapper's own constructor.
 */
package ru.renlero.flex.tasks.data.model.raw.clientreturn;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.ItemRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

/**
 * Implements Dagger's Factory; each get call resolves the six providers and returns a separate
 * mapper.
 */
public final class ClientReturnTaskRaw_MapperToClientReturnTaskEntity_Factory implements Factory<ClientReturnTaskRaw.MapperToClientReturnTaskEntity> {
  private final Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;

  private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

  private final Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

  private final Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

  /**
   * This item mapper provider is the only dependency not shared with the bank task factories.
   */
  private final Provider<ItemRaw.MapperToClientReturnItemEntity> mapperToClientReturnItemEntityProvider;

  private final Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

  /**
   * Stores the six providers without resolving or null-checking them, so a null one fails only in
   * get.
   */
  public ClientReturnTaskRaw_MapperToClientReturnTaskEntity_Factory(
      Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
      Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
      Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
      Provider<ItemRaw.MapperToClientReturnItemEntity> mapperToClientReturnItemEntityProvider,
      Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
    this.mapperToAddressProvider = mapperToAddressProvider;
    this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
    this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
    this.mapperToRecipientProvider = mapperToRecipientProvider;
    this.mapperToClientReturnItemEntityProvider = mapperToClientReturnItemEntityProvider;
    this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
  }

  @Override
  public ClientReturnTaskRaw.MapperToClientReturnTaskEntity get() {
    // Resolves the providers left to right in the address, time range, memo, recipient, item,
    // completion time order that newInstance declares.
    return newInstance(mapperToAddressProvider.get(), mapperToDeliveryTimeRangeProvider.get(), mapperToMemoEntityProvider.get(), mapperToRecipientProvider.get(), mapperToClientReturnItemEntityProvider.get(), mapperToCompleteTimeProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static ClientReturnTaskRaw_MapperToClientReturnTaskEntity_Factory create(
      Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
      Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
      Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
      Provider<ItemRaw.MapperToClientReturnItemEntity> mapperToClientReturnItemEntityProvider,
      Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider) {
    return new ClientReturnTaskRaw_MapperToClientReturnTaskEntity_Factory(mapperToAddressProvider, mapperToDeliveryTimeRangeProvider, mapperToMemoEntityProvider, mapperToRecipientProvider, mapperToClientReturnItemEntityProvider, mapperToCompleteTimeProvider);
  }

  /**
   * Passes already-resolved mappers straight to the constructor; swapping two arguments of
   * different types would not compile, so the types themselves guard this order.
   */
  public static ClientReturnTaskRaw.MapperToClientReturnTaskEntity newInstance(
      AddressRaw.MapperToAddress mapperToAddress,
      DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
      MemoRaw.MapperToMemoEntity mapperToMemoEntity, RecipientRaw.MapperToRecipient mapperToRecipient,
      ItemRaw.MapperToClientReturnItemEntity mapperToClientReturnItemEntity,
      CompleteTime.CompleteTimeMapper mapperToCompleteTime) {
    return new ClientReturnTaskRaw.MapperToClientReturnTaskEntity(mapperToAddress, mapperToDeliveryTimeRange, mapperToMemoEntity, mapperToRecipient, mapperToClientReturnItemEntity, mapperToCompleteTime);
  }
}
