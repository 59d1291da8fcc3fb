/*
 * Holds a car's model and number; EMPTY has both blank.
 */
package ru.renlero.flex.base.domain.model.user

data class CarInfo(
    val model: String,
    val number: String
) {
    companion object {
        val EMPTY = CarInfo("", "")
    }
}
