/*
 * Builds, once at construction, the ordered list of items for a personal-data form. The list holds
 * text inputs for last name, first name and patronymic, a checkbox for having no patronymic, a
 * date input, an email input and a required two-choice gender radio group. Labels and hints come
 * from string resources of the given Context, except the two gender values, which are fixed
 * strings. Callers read the finished list through fields; the Context is used only during init and
 * is not stored.
 */
package app.form

import android.content.Context
import android.text.InputType
import app.forms.CheckboxItem
import app.forms.FieldType
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.PersonalDataItem
import app.forms.RadioButtons
import app.forms.Title
import ru.renlero.flex.R

class PersonalDataForm(context: Context) {

    /**
     * Items keep the order of the list below; only the last-name input and the gender group carry
     * a Title.
     */
    val fields: List<PersonalDataItem>
    init {

        val lastName = context.getString(R.string.fragment_forms_last_name)
        val personalData = context.getString(R.string.fragment_forms_personal_data_title)
        val firsName = context.getString(R.string.fragment_forms_first_name)
        val patronymic = context.getString(R.string.fragment_forms_patronymic)
        val checkboxPatronymic = context.getString(R.string.fragment_forms_checkbox_patronymic)
        val birthday = context.getString(R.string.fragment_forms_birthday)
        val email = context.getString(R.string.fragment_forms_email)
        val errorChooseGender = context.getString(R.string.fragment_forms_error_choose_gender_title)
        // Gender values are literal rather than resources, and each serves as both label and
        // gender value, so the stored choice is the same text the user sees.
        val male = "Мужской"
        val female = "Женский"
        val genderTitle = context.getString(R.string.fragment_forms_gender_title)

        fields = listOf(
            InputItem(
                field = PersonalDataField.LAST_NAME,
                fieldType = FieldType.TextType,
                title = Title(personalData),
                hintText = lastName,
                inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        or InputType.TYPE_CLASS_TEXT
            ),
            InputItem(
                field = PersonalDataField.FIRST_NAME,
                fieldType = FieldType.TextType,
                hintText = firsName,
                inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        or InputType.TYPE_CLASS_TEXT
            ),
            InputItem(
                field = PersonalDataField.PATRONYMIC,
                fieldType = FieldType.TextType,
                hintText = patronymic,
                inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        or InputType.TYPE_CLASS_TEXT
            ),
            CheckboxItem(
                field = PersonalDataField.IS_WITHOUT_PATRONYMIC,
                text = checkboxPatronymic
            ),
            InputItem(
                field = PersonalDataField.BIRTHDATE,
                fieldType = FieldType.DateType,
                hintText = birthday,
                startIconRes = R.drawable.ic_calendar
            ),
            InputItem(
                field = PersonalDataField.EMAIL,
                fieldType = FieldType.TextType,
                hintText = email
            ),
            RadioButtons(
                field = PersonalDataField.GENDER,
                error = errorChooseGender,
                variants = listOf(
                    RadioButtons.Variant(
                    label = male,
                    gender = male,
                    isSelected = false
                ),
                    RadioButtons.Variant(
                    label = female,
                    gender = female,
                    isSelected = false
                )
                ),

                title = Title(genderTitle, R.style.TextStyle_Body_M_Bold),
                isRequired = true,

            )
        )
    }

}
