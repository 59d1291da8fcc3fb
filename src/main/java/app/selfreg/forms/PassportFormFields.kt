/*
 * Builds, once per instance, the lists of passport form items for self-registration and hands one
 * of them out by citizenship type. The constructor gets the app context through getComponent, so
 * AppHooks.configSource must be set before an instance is made, or UninitializedConfigException is
 * thrown. All labels and placeholders are read from resources during init and kept in read-only
 * lists, so their text stays as it was resolved at that moment. getFields returns one of the three
 * main lists, while the two previous-name lists can only be reached through their properties.
 */
package app.selfreg.forms

import android.text.InputType
import app.config.AppHooks
import app.di7.AppComponentProvider
import app.di7.SelfRegistrationComponent
import app.forms.CheckboxItem
import app.forms.FieldType
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.PersonalDataItem
import app.forms.Title
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.exceptions.UninitializedConfigException

internal class PassportFormFields : AppComponentProvider {

    /**
     * Holds just the citizenship picker, and getFields returns it for INIT; the same kind of item
     * also opens both passport lists.
     */
    val citizenshipFields: List<InputItem>

    /**
     * Typed as PersonalDataItem rather than InputItem because it mixes input items with a
     * CheckboxItem; its four items are returned for RUSSIAN_CITIZENSHIP.
     */
    val passportFields: List<PersonalDataItem>

    /**
     * Nine items returned for OTHER_CITIZENSHIP, adding country of issue, Latin names, passport
     * type and issuer to what the shorter list asks for.
     */
    val extendedPassportFields: List<PersonalDataItem>

    /**
     * Latin fields for previous names; each pattern is a character class that matches any single
     * character outside A–Z and a–z.
     */
    val previousLatinNameFields: List<InputItem>

    /**
     * Previous names with word capitalisation but no pattern, unlike the Latin list above.
     */
    val previousNameFields: List<InputItem>

    init {
        // getComponent is called here, so a missing config makes construction fail before any list
        // is assigned; every string lookup below uses this context.
        val context = getComponent().appContext

        citizenshipFields = listOf(
            InputItem(
                field = PersonalDataField.CITIZENSHIP,
                fieldType = FieldType.DateType,
                head = Title(context.getString(R.string.fragment_forms_passport_data)),
                placeholder = context.getString(R.string.fragment_forms_citizenship),
                icon = R.drawable.ic_picker
            )
        )

        // Each list builds its own citizenship InputItem instead of sharing one with
        // citizenshipFields; here the passport number gets the phone input class and a mask read
        // from resources.
        passportFields = listOf(
            InputItem(
                field = PersonalDataField.CITIZENSHIP,
                fieldType = FieldType.DateType,
                head = Title(context.getString(R.string.fragment_forms_passport_data)),
                placeholder = context.getString(R.string.fragment_forms_citizenship),
                icon = R.drawable.ic_picker
            ),
            InputItem(
                field = PersonalDataField.PASSPORT_NUMBER,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_passport_number),
                inputType = InputType.TYPE_CLASS_PHONE,
                mask = context.getString(R.string.fragment_forms_passport_mask)
            ),
            InputItem(
                field = PersonalDataField.DATE_OF_ISSUE,
                fieldType = FieldType.DateType,
                placeholder = context.getString(R.string.fragment_forms_passport_date),
                icon = R.drawable.ic_calendar
            ),
            CheckboxItem(
                field = PersonalDataField.IS_CHANGE_FULL_NAME,
                label = context.getString(R.string.fragment_forms_checkbox_change_full_name)
            )
        )

        // In this longer list the Latin name fields carry the "[^A-Za-z]" pattern, and the passport
        // number has no input type or mask. It also ends with the full-name-change checkbox.
        extendedPassportFields = listOf(
            InputItem(
                field = PersonalDataField.CITIZENSHIP,
                fieldType = FieldType.DateType,
                head = Title(context.getString(R.string.fragment_forms_passport_data)),
                placeholder = context.getString(R.string.fragment_forms_citizenship),
                icon = R.drawable.ic_picker
            ),
            InputItem(
                field = PersonalDataField.COUNTRY_OF_ISSUE,
                fieldType = FieldType.DateType,
                placeholder = context.getString(R.string.fragment_forms_country_of_issue),
                icon = R.drawable.ic_picker
            ),
            InputItem(
                field = PersonalDataField.LAST_NAME_EN,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_last_name_latin),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                pattern = "[^A-Za-z]"
            ),
            InputItem(
                field = PersonalDataField.FIRST_NAME_EN,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_first_name_latin),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                pattern = "[^A-Za-z]"
            ),
            InputItem(
                field = PersonalDataField.PASSPORT_TYPE,
                fieldType = FieldType.DateType,
                placeholder = context.getString(R.string.fragment_forms_passport_type),
                icon = R.drawable.ic_picker
            ),
            InputItem(
                field = PersonalDataField.PASSPORT_NUMBER,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_passport_only_number)
            ),
            InputItem(
                field = PersonalDataField.DATE_OF_ISSUE,
                fieldType = FieldType.DateType,
                placeholder = context.getString(R.string.fragment_forms_passport_date),
                icon = R.drawable.ic_calendar
            ),
            InputItem(
                field = PersonalDataField.ISSUED_BY,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_issue_by),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            ),
            CheckboxItem(
                field = PersonalDataField.IS_CHANGE_FULL_NAME,
                label = context.getString(R.string.fragment_forms_checkbox_change_full_name)
            )
        )

        previousLatinNameFields = listOf(
            InputItem(
                field = PersonalDataField.LAST_NAME_EN_PAST,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_previous_last_name_latin),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                pattern = "[^A-Za-z]"
            ),
            InputItem(
                field = PersonalDataField.FIRST_NAME_EN_PAST,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_previous_first_name_latin),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                pattern = "[^A-Za-z]"
            )
        )

        previousNameFields = listOf(
            InputItem(
                field = PersonalDataField.LAST_NAME_PAST,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_previous_last_name),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            ),
            InputItem(
                field = PersonalDataField.FIRST_NAME_PAST,
                fieldType = FieldType.TextType,
                placeholder = context.getString(R.string.fragment_forms_previous_first_name),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            )
        )
    }

    /**
     * Returns one of the lists built in init without copying, so every call for the same type
     * yields the same list object. Because the when is used as an expression it must stay
     * exhaustive, so a new CitizenshipType value will not compile until a branch is added here.
     */
    fun getFields(citizenshipType: CitizenshipType): List<PersonalDataItem> {
        return when (citizenshipType) {
            CitizenshipType.INIT -> citizenshipFields
            CitizenshipType.RUSSIAN_CITIZENSHIP -> passportFields
            CitizenshipType.OTHER_CITIZENSHIP -> extendedPassportFields
        }
    }

    /**
     * The elvis throw turns a null AppHooks.configSource into UninitializedConfigException instead
     * of returning null; init relies on this when it reads the context.
     */
    override fun getComponent(): SelfRegistrationComponent {
        return AppHooks.configSource ?: throw UninitializedConfigException()
    }
}
