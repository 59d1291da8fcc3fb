/*
 * Pairs each task kind with the string flag it is matched by, and resolves a flag string back to
 * its constant.
 */
package ru.renlero.flex.common.domain.model.reason

import kotlin.jvm.JvmStatic

enum class ReasonTaskType(val value: String) {
    CLIENT_DELIVERY("IsDeliveryToClient"),
    CLIENT_TO_DOOR_DELIVERY("IsDeliveryToClientToDoor"),

    CLIENT_RETURN("IsReturnFromClient"),

    JALRATRO_DELIVERY("IsPutInPostomat"),
    JALRATRO_UNCALLED_RETURN("IsReturnFromPostomat"),
    JALRATRO_CLIENT_RETURN("IsClientReturnFromPostomat"),

    PVZ_DELIVERY("IsDeliveryToPvz"),
    PVZ_RETURN("IsReturnFromPvz"),

    SELLER_PICKUP("IsSellerPickup"),

    WAREHOUSE_CARGO_SCAN("IsWarehouseCargoScan"),
    WAREHOUSE_JALRATRO_CARGO_SCAN("IsWarehouseJalratroCargoScan"),

    BANK_DELIVERY("IsBankDelivery");

    companion object {
        /**
         * JvmStatic exposes getByValue as a static method to Java callers; matching is exact and
         * case-sensitive, so "isBankDelivery" finds nothing and throws NoSuchElementException
         * instead of returning null.
         */
        @JvmStatic
        fun getByValue(value: String): ReasonTaskType =
            values().firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Can't find task type by value: $value")
    }
}
