/*
 * Holds the nullable bind-status reply and converts it into BindStatusResponse. findMissedParams
 * flags an absent status, and flags an absent phone only when the status is
 * BIND_BY_PHONE_IN_PROGRESS.
 */
package ru.renlero.flex.selfemployed.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse

data class BindStatusResponseRaw(
    val bindStatus: String?,
    val phone: String?
) {

    class MapperToBindStatusResponse :
        EssentialMapper<BindStatusResponseRaw, BindStatusResponse>() {

        override fun findMissedParams(raw: BindStatusResponseRaw) {
            raw::bindStatus.nullCheck()
            raw.bindStatus
                ?.takeIf { BindStatus.find(it) == BindStatus.BIND_BY_PHONE_IN_PROGRESS }
                ?.let { raw::phone.nullCheck() }
        }

        override fun applyMap(raw: BindStatusResponseRaw): BindStatusResponse {
            return BindStatusResponse(
                bindStatus = BindStatus.find(raw.bindStatus!!),
                phone = raw.phone
            )
        }
    }
}
