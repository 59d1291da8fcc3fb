/*
 * Describes an HTTP error whose code string can mark a memo as rejected for inappropriate content.
 */
package ru.renlero.flex.memo.data.model.exception

import ru.renlero.flex.base.domain.error.ParcelableHttpException

internal class SaveMemoException(
    code: String?
) : ParcelableHttpException(code) {

    /**
     * Returns false when code is null or differs from the constant, and true only on an exact
     * match.
     */
    fun isInappropriateContentException(): Boolean =
        HAS_INAPPROPRIATE_CONTENT_CODE == code

    companion object {
        private const val HAS_INAPPROPRIATE_CONTENT_CODE = "EXPLICIT_LANGUAGE"
    }

}
