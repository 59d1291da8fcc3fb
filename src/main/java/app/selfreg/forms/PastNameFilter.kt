/*
 * Acts as a predicate that is true only for the four past-name field ids; any other id yields
 * false.
 */
package app.selfreg.forms

import app.forms.PersonalDataField
import app.forms.PersonalDataItem

/**
 * Filter past fields
 */
internal object PastNameFilter : (PersonalDataItem) -> Boolean {
    /**
     * Matches on the id alone, so the item's value plays no part.
     */
    override fun invoke(item: PersonalDataItem): Boolean =
        item.id == PersonalDataField.LAST_NAME_PAST ||
                item.id == PersonalDataField.FIRST_NAME_PAST ||
                item.id == PersonalDataField.LAST_NAME_EN_PAST ||
                item.id == PersonalDataField.FIRST_NAME_EN_PAST

}
