package app.forms

/**
 * A form item that shows its error by a flag, as the radio buttons do.
 */
interface SelectableItem : PersonalDataItem {

    val isError: Boolean

    override fun isValid(): Boolean = isError
}
