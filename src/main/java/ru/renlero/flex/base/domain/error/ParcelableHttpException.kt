/*
 * Unchecked exception carrying a nullable error code and an optional message, open for
 * subclassing.
 */
package ru.renlero.flex.base.domain.error

open class ParcelableHttpException(
    val code: String?,
    override val message: String? = null
) : RuntimeException() {

    companion object {
        const val CUSTOM_MESSAGE_ERROR = "CUSTOM_MESSAGE_ERROR"
    }
}
