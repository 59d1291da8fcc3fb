package app.forms

/**
 * The row whose point value equals value is shown checked, so the empty default leaves every row
 * unchecked unless a point's value is empty.
 */
data class RadioButtons(
    override val id: PersonalDataField,
    override val value: String = "",
    override val isError: Boolean = false,
    override val isEnabled: Boolean = true,
    override val type: FieldType = FieldType.NumberType,
    val errorText: String = "",
    val points: List<Point>,
    val title: Title? = null,
    val isSeparatorVisible: Boolean = true,
    val isMirrorView: Boolean = false,
) : SelectableItem {

    data class Point(val title: String, val value: String, val isSelected: Boolean)

    companion object {
        /** A point as the personal data form names it: its label, the gender it stands for. */
        fun Variant(label: String, gender: String, isSelected: Boolean) = Point(label, gender, isSelected)
    }
}
