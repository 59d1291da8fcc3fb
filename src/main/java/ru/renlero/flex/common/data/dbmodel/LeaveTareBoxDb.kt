/*
 * Carries one tare box id, which stays reassignable after construction.
 */
package ru.renlero.flex.common.data.dbmodel

data class LeaveTareBoxDb(
        var tareBoxId: Long
)
