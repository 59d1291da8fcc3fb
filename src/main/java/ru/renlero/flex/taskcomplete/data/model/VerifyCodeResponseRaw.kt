/*
 * Holds the raw verify-code result string and maps it to VerifyCodeResponse by resolving it
 * through CodeStatus.getByValue.
 */
package ru.renlero.flex.taskcomplete.data.model

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.taskcomplete.domain.model.VerifyCodeResponse
import ru.renlero.flex.taskcomplete.domain.model.VerifyCodeResponse.CodeStatus

data class VerifyCodeResponseRaw(

        val result: String?

) {
    class MapperToCodeStatusResponse : EssentialMapper<VerifyCodeResponseRaw, VerifyCodeResponse>() {

        override fun findMissedParams(raw: VerifyCodeResponseRaw) {

            nullCheck(raw::result)
        }

        /**
         * The !! throws NullPointerException when result is null, and CodeStatus.getByValue alone
         * decides how a non-null string is resolved.
         */
        override fun applyMap(raw: VerifyCodeResponseRaw) = VerifyCodeResponse(

                result = CodeStatus.getByValue(raw.result!!)
        )
    }
}
