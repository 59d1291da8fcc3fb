package ui.car

/** Модель элемента для выбора автомобиля. */
data class CarSelectionItem(
        val number: String,
        val brand: String,
        val isChecked: Boolean,
) {
    /**
     * Joined with no separator: number "A1" and brand "B" give "A1B".
     */
    val summary: String
        get() = number + brand
}
