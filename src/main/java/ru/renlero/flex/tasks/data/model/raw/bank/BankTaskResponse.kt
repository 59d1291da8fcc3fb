/*
 * Turns a bank task reply carrying up to two optional variants into one TaskEntity by handing the
 * first non-null variant to its own mapper, with card delivery checked first.
 */
package ru.renlero.flex.tasks.data.model.raw.bank

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.common.data.entities.TaskEntity

class BankTaskResponse(
  val bankCardDelivery: BankTaskRaw?,
  val bankIdentification: BankTaskRaw?
) {

  class MapperToBankTaskEntity(
    private val mapperToBankCardDeliveryTaskEntity: BankTaskRaw.MapperToBankCardDeliveryTaskEntity,
    private val mapperToBankIdentificationTaskEntity: BankTaskRaw.MapperToBankIdentificationTaskEntity
  ) : EssentialMapper<BankTaskResponse, TaskEntity>() {

    /**
     * Follows the same branch order as applyMap, so the field checked here is the one that gets
     * mapped.
     */
    override fun findMissedParams(raw: BankTaskResponse) {
      when {
        raw.bankCardDelivery != null -> nullCheck(raw::bankCardDelivery)
        raw.bankIdentification != null -> nullCheck(raw::bankIdentification)
        else -> nullCheck(raw::bankCardDelivery, raw::bankIdentification)
      }
    }

    /**
     * When both fields are set, card delivery wins and identification is ignored; when neither is
     * set, error throws IllegalStateException.
     */
    override fun applyMap(raw: BankTaskResponse) = when {
      raw.bankCardDelivery != null -> mapperToBankCardDeliveryTaskEntity.apply(raw.bankCardDelivery)
      raw.bankIdentification != null -> mapperToBankIdentificationTaskEntity.apply(raw.bankIdentification)
      else -> error("bankCardDelivery or bankIdentification have to be not null in BankTaskResponse")
    }
  }
}
