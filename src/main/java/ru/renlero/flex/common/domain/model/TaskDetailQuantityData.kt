/*
 * Holds nullable texts for weight, items and cargos plus a cargo icon resource; EMPTY sets all
 * four null.
 */
package ru.renlero.flex.common.domain.model

data class TaskDetailQuantityData(
    val weightKgText: String?,
    val itemsQuantityText: String?,
    val cargosIconRes: Int?,
    val cargosQuantityText: String?
) {
    companion object {
        val EMPTY = TaskDetailQuantityData(null, null, null, null)
    }
}
