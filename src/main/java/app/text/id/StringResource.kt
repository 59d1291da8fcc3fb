package app.text.id

/**
 * A text to show: a string resource id (StringId) or a plain string (StringValue).
 */
interface StringResource
