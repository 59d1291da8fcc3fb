/*
 * The message is tag, an optional code part, then the text: tag A, code 5 and message m give "A
 * Code: 5. m"; with no code it is "A m".
 */
package ru.renlero.flex.base.data.exceptions

class LogException(tag: String, message: String, cause: Throwable? = null, code: Int? = null) :
    Exception("$tag ${code?.let { "Code: $code. " } ?: ""}$message", cause)
