/*
 * Builds the fixed list of first-step form items from string and drawable resources: a city input
 * with a picker icon and a delivery-type radio group whose points start empty. The Context is only
 * a constructor parameter, used to resolve these texts and never stored.
 */
package app.forms.firststep

import android.content.Context
import app.forms.FieldType
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.PersonalDataItem
import app.forms.RadioButtons
import app.forms.Title
import ru.renlero.flex.R

internal class FirstStepFieldsFactory(context: Context) {

    val fields: List<PersonalDataItem> = listOf(
        InputItem(
            id = PersonalDataField.CITY,
            fieldType = FieldType.DateType,
            title = Title(context.getString(R.string.fragment_forms_choose_city_title)),
            hint = context.getString(R.string.fragment_city_selection_title),
            resIconId = R.drawable.ic_picker,
        ),
        RadioButtons(
            id = PersonalDataField.DELIVERY_TYPE,
            points = emptyList(),
            title = Title(context.getString(R.string.fragment_forms_choose_courier_type_title)),
        ),
    )
}
