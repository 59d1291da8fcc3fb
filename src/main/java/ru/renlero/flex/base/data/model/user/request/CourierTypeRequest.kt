/*
 * Holds one courier type string, serialized by Gson under the courier_type key.
 */
package ru.renlero.flex.base.data.model.user.request

import com.google.gson.annotations.SerializedName as FormState

class CourierTypeRequest(
    @field:FormState("courier_type") val courierType: String
)
