/*
 * Wraps a plain string so it can be used wherever a StringResource is expected.
 */
package app.text.id

@JvmInline
value class StringValue(
    val value: String
): StringResource
