/*
 * Enumerates task types keyed by a system name string, resolves a name back to its type, and marks
 * which types carry a recipient. Lookup and the recipient flag are independent, so a new type
 * counts as having no recipient unless it is added to that list.
 */
package ru.renlero.flex.common.data.dbmodel

import java.util.NoSuchElementException

enum class TaskTypeDb(val taskSysName: String) {
    CLIENT_DELIVERY("CLIENT"),
    CLIENT_TO_DOOR_DELIVERY("CLIENT_TO_DOOR"),
    CLIENT_RETURN("CLIENT_RETURN"),

    PVZ_DELIVERY("PVZ_DELIVERY"),
    /**
     * The enum name and sysName differ here: PVZ_RETURN is stored as "PVZ_PICKUP", so lookups must
     * pass the sysName.
     */
    PVZ_RETURN("PVZ_PICKUP"),

    JALRATRO_DELIVERY("JALRATRO"),
    JALRATRO_UNCALLED_RETURN("JALRATRO_UNCALLED"),
    JALRATRO_CLIENT_RETURN("JALRATRO_CLIENT_RETURN"),

    PRINCIPAL_PICKUP("PRINCIPAL_PICKUP"),

    SELLER_PICKUP("SELLER_PICKUP"),
    SELLER_PICKUP_PVZ("SELLER_PICKUP_PVZ"),
    SELLER_PICKUP_RETURN("SELLER_PICKUP_RETURN"),
    SELLER_PICKUP_PVZ_RETURN("SELLER_PICKUP_PVZ_RETURN"),

    BANK_CARD_DELIVERY("BANK_CARD_DELIVERY"),

    BANK_IDENTIFICATION("BANK_IDENTIFICATION")
    ;

    /**
     * True only for the eight listed types; PVZ, jalratro and seller return types have none.
     */
    val hasRecipient: Boolean
        get() = this == CLIENT_DELIVERY ||
            this == CLIENT_TO_DOOR_DELIVERY ||
            this == CLIENT_RETURN ||
            this == PRINCIPAL_PICKUP ||
            this == SELLER_PICKUP ||
            this == SELLER_PICKUP_PVZ ||
            this == BANK_CARD_DELIVERY ||
            this == BANK_IDENTIFICATION

    companion object {
        /**
         * Lets Java callers write TaskTypeDb.getBySysName without going through Companion.
         */
        @JvmStatic
        fun getBySysName(taskSysName: String): TaskTypeDb {
            return try {
                values().first { it.taskSysName == taskSysName }
            } catch (exception: NoSuchElementException) {
                // Rethrows with the requested name so the failure shows which sysName had no
                // match.
                throw NoSuchElementException("Can't find task by SysName: $taskSysName")
            }
        }
    }
}
