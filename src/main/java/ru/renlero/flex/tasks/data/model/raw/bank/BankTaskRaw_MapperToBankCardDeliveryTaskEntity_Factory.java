/*
 * Builds the mapper that turns a bank card delivery task into its entity, from six sub-mappers:
 * time range, recipient, address, memo, completion time and bank posting. The factory keeps one
 * Provider per sub-mapper and resolves none of them when it is created. Calling get resolves all
 * six and passes them to newInstance, which calls the mapper's constructor. Callers that already
 * hold the six mappers can call newInstance directly and skip the providers.
 */
package ru.renlero.flex.tasks.data.model.raw.bank;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping2.CompleteTime;

import ru.renlero.flex.memo.data.model.raw.MemoRaw;
import ru.renlero.flex.tasks.data.model.raw.AddressRaw;
import ru.renlero.flex.tasks.data.model.raw.DeliveryTimeRangeRaw;
import ru.renlero.flex.tasks.data.model.raw.PostingRaw;
import ru.renlero.flex.tasks.data.model.raw.RecipientRaw;

/**
 * Implements Dagger's Factory, so the dependency graph can ask it for a mapper at any time through
 * get.
 */
public final class BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory implements Factory<BankTaskRaw.MapperToBankCardDeliveryTaskEntity> {
  /**
   * Providers are stored rather than their values, so no sub-mapper exists until get runs.
   */
  private final Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider;

  private final Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider;

  private final Provider<AddressRaw.MapperToAddress> mapperToAddressProvider;

  private final Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider;

  private final Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider;

  /**
   * This sixth provider, for bank postings, is what sets this factory apart from the
   * identification task factory in the same package, which takes only the other five.
   */
  private final Provider<PostingRaw.MapperToBankPostingEntity> mapperToBankCardDeliveryPostingEntityProvider;

  /**
   * Only stores the providers and does not check them for null, so a null provider shows up as a
   * NullPointerException on the first get, not here.
   */
  public BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory(
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
      Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
      Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
      Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
      Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider,
      Provider<PostingRaw.MapperToBankPostingEntity> mapperToBankCardDeliveryPostingEntityProvider) {
    this.mapperToDeliveryTimeRangeProvider = mapperToDeliveryTimeRangeProvider;
    this.mapperToRecipientProvider = mapperToRecipientProvider;
    this.mapperToAddressProvider = mapperToAddressProvider;
    this.mapperToMemoEntityProvider = mapperToMemoEntityProvider;
    this.mapperToCompleteTimeProvider = mapperToCompleteTimeProvider;
    this.mapperToBankCardDeliveryPostingEntityProvider = mapperToBankCardDeliveryPostingEntityProvider;
  }

  @Override
  public BankTaskRaw.MapperToBankCardDeliveryTaskEntity get() {
    // The six providers are resolved left to right in argument order, and a new mapper is built on
    // every call, so two calls give two distinct mappers; the sub-mappers inside them may still be
    // shared if their providers return one instance.
    return newInstance(mapperToDeliveryTimeRangeProvider.get(), mapperToRecipientProvider.get(), mapperToAddressProvider.get(), mapperToMemoEntityProvider.get(), mapperToCompleteTimeProvider.get(), mapperToBankCardDeliveryPostingEntityProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and keeps the same parameter order.
   */
  public static BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory create(
      Provider<DeliveryTimeRangeRaw.MapperToTimeRange> mapperToDeliveryTimeRangeProvider,
      Provider<RecipientRaw.MapperToRecipient> mapperToRecipientProvider,
      Provider<AddressRaw.MapperToAddress> mapperToAddressProvider,
      Provider<MemoRaw.MapperToMemoEntity> mapperToMemoEntityProvider,
      Provider<CompleteTime.CompleteTimeMapper> mapperToCompleteTimeProvider,
      Provider<PostingRaw.MapperToBankPostingEntity> mapperToBankCardDeliveryPostingEntityProvider) {
    return new BankTaskRaw_MapperToBankCardDeliveryTaskEntity_Factory(mapperToDeliveryTimeRangeProvider, mapperToRecipientProvider, mapperToAddressProvider, mapperToMemoEntityProvider, mapperToCompleteTimeProvider, mapperToBankCardDeliveryPostingEntityProvider);
  }

  /**
   * Parameter order matches the mapper constructor in the next line, and get relies on passing its
   * six resolved values in this same order.
   */
  public static BankTaskRaw.MapperToBankCardDeliveryTaskEntity newInstance(
      DeliveryTimeRangeRaw.MapperToTimeRange mapperToDeliveryTimeRange,
      RecipientRaw.MapperToRecipient mapperToRecipient,
      AddressRaw.MapperToAddress mapperToAddress, MemoRaw.MapperToMemoEntity mapperToMemoEntity,
      CompleteTime.CompleteTimeMapper mapperToCompleteTime,
      PostingRaw.MapperToBankPostingEntity mapperToBankCardDeliveryPostingEntity) {
    return new BankTaskRaw.MapperToBankCardDeliveryTaskEntity(mapperToDeliveryTimeRange, mapperToRecipient, mapperToAddress, mapperToMemoEntity, mapperToCompleteTime, mapperToBankCardDeliveryPostingEntity);
  }
}
