/*
 * Pairs a business-hours kind with an optional time interval string, and the nested enum turns
 * stored strings back into kinds.
 */
package ru.renlero.flex.common.data.dbmodel

data class BusinessHoursDb(
        val type: BusinessHoursTypeDb,
        val timeInterval: String?
) {
    enum class BusinessHoursTypeDb(val value: String) {
        DAY_OFF("DAY_OFF"),
        ROUND_THE_CLOCK("ROUND_THE_CLOCK"),
        WORKING_DAY("WORKING_DAY");

        companion object {
            /**
             * Scans values() for an exact match, so "DAY_OFF" returns DAY_OFF, while an unknown or
             * differently cased string throws NoSuchElementException.
             */
            fun getByValue(value: String): BusinessHoursTypeDb {
                return BusinessHoursTypeDb.values().firstOrNull { it.value == value }
                        ?: throw NoSuchElementException("Can't find state by value: $value")
            }
        }
    }
}
