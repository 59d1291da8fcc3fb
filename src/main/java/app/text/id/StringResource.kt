package app.text.id

/**
 * Text shown to the user: a string resource ([StringId]) or a plain string ([StringValue]). Not
 * sealed, because StringId is a Java class.
 */
interface StringResource
