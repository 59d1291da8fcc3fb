/*
 * UI-side city list in which each entry has a display name, uuid and selection flag.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities

data class CitiesUi(
    val cities: ArrayList<CityUi>
) {
    data class CityUi(
        val name: String,
        val uuid: String,
        val isSelected: Boolean
    ) {
        override fun toString(): String = "City(name=$name, uuid=$uuid, isSelected=$isSelected)"
    }
}
