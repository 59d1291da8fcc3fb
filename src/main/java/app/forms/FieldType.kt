/*
 * The closed set of input kinds a form field can take.
 */
package app.forms

sealed interface FieldType {

    object TextType : FieldType

    object DateType : FieldType

    object ChoiceType : FieldType

    object NumberType : FieldType
}
