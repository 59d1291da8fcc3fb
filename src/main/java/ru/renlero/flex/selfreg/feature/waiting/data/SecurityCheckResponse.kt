/*
 * A Moshi-serialized response that carries one non-null ApprovalStatus value.
 */
package ru.renlero.flex.selfreg.feature.waiting.data

import approval.ApprovalStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityCheckResponse(
    val status: ApprovalStatus
)
