/*
 * Builds the response-level bank task mapper from two bank task mappers, one for card delivery
 * tasks and one for identification tasks. Those are the mapper types that the two other bank
 * factories in this package create. get resolves both providers and constructs a new mapper
 * through newInstance.
 */
package ru.renlero.flex.tasks.data.model.raw.bank;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTaskResponse_MapperToBankTaskEntity_Factory implements Factory<BankTaskResponse.MapperToBankTaskEntity> {
  private final Provider<BankTaskRaw.MapperToBankCardDeliveryTaskEntity> mapperToBankCardDeliveryTaskEntityProvider;

  private final Provider<BankTaskRaw.MapperToBankIdentificationTaskEntity> mapperToBankIdentificationTaskEntityProvider;

  /**
   * Only stores the two providers; neither is resolved or checked for null here.
   */
  public BankTaskResponse_MapperToBankTaskEntity_Factory(
      Provider<BankTaskRaw.MapperToBankCardDeliveryTaskEntity> mapperToBankCardDeliveryTaskEntityProvider,
      Provider<BankTaskRaw.MapperToBankIdentificationTaskEntity> mapperToBankIdentificationTaskEntityProvider) {
    this.mapperToBankCardDeliveryTaskEntityProvider = mapperToBankCardDeliveryTaskEntityProvider;
    this.mapperToBankIdentificationTaskEntityProvider = mapperToBankIdentificationTaskEntityProvider;
  }

  @Override
  public BankTaskResponse.MapperToBankTaskEntity get() {
    // Resolves the card delivery provider first and the identification provider second, then
    // builds a new mapper on every call.
    return newInstance(mapperToBankCardDeliveryTaskEntityProvider.get(), mapperToBankIdentificationTaskEntityProvider.get());
  }

  public static BankTaskResponse_MapperToBankTaskEntity_Factory create(
      Provider<BankTaskRaw.MapperToBankCardDeliveryTaskEntity> mapperToBankCardDeliveryTaskEntityProvider,
      Provider<BankTaskRaw.MapperToBankIdentificationTaskEntity> mapperToBankIdentificationTaskEntityProvider) {
    return new BankTaskResponse_MapperToBankTaskEntity_Factory(mapperToBankCardDeliveryTaskEntityProvider, mapperToBankIdentificationTaskEntityProvider);
  }

  /**
   * The argument order, card delivery first, must match the BankTaskResponse mapper constructor.
   */
  public static BankTaskResponse.MapperToBankTaskEntity newInstance(
      BankTaskRaw.MapperToBankCardDeliveryTaskEntity mapperToBankCardDeliveryTaskEntity,
      BankTaskRaw.MapperToBankIdentificationTaskEntity mapperToBankIdentificationTaskEntity) {
    return new BankTaskResponse.MapperToBankTaskEntity(mapperToBankCardDeliveryTaskEntity, mapperToBankIdentificationTaskEntity);
  }
}
