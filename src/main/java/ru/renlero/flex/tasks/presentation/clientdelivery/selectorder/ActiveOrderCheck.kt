/*
 * Exposes a predicate that holds for orders not yet marked done.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder

private val ActiveOrderCheck: (DeliveryOrder) -> Boolean
    get() = { !it.isDone }
