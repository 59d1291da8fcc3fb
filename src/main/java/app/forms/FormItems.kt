/*
 * Factory functions that take the step forms' argument names and hand them on to the Checkbox,
 * InputItem and RadioButtons constructors.
 */
package app.forms

import android.text.InputType

/** The form fields under the names and arguments that the step forms build them with. */
typealias CheckboxItem = Checkbox

/**
 * label defaults to text, so a checkbox built with only text shows that text.
 */
fun CheckboxItem(field: PersonalDataField, text: String = "", label: String = text) = Checkbox(field, label)

/**
 * Where both names of an argument are given, the second wins: placeholder over hintText, head over
 * title, icon over startIconRes; pattern becomes the input filter.
 */
fun InputItem(
    field: PersonalDataField,
    fieldType: FieldType,
    hintText: String = "",
    placeholder: String = hintText,
    title: Title? = null,
    head: Title? = title,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    startIconRes: Int? = null,
    icon: Int? = startIconRes,
    mask: String? = null,
    pattern: String? = null,
) = InputItem(
    id = field, type = fieldType, hint = placeholder, title = head, inputType = inputType,
    rightIcon = icon, mask = mask, inputFilter = pattern
)

/**
 * Passes only id, type, title, hint and icon on, as rightIcon.
 */
fun InputItem(id: PersonalDataField, fieldType: FieldType, title: Title? = null, hint: String, resIconId: Int? = null) =
    InputItem(id = id, type = fieldType, title = title, hint = hint, rightIcon = resIconId)

@Suppress("UNUSED_PARAMETER")
fun RadioButtons(
    field: PersonalDataField,
    error: String,
    variants: List<RadioButtons.Point>,
    title: Title?,
    isRequired: Boolean,
) = RadioButtons(id = field, errorText = error, points = variants, title = title)
