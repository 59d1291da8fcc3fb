/*
 * Holds nullable raw code-info fields and maps them to CodeInfo through the findMissedParams and
 * applyMap hooks of EssentialMapper.
 */
package ru.renlero.flex.taskcomplete.data.model

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.taskcomplete.domain.model.CodeInfo

data class CodeInfoRaw(

        val maskedPhoneNumber: String?,
        val timeout: Long?

) {
    class MapperToCodeInfo : EssentialMapper<CodeInfoRaw, CodeInfo>() {

        override fun findMissedParams(raw: CodeInfoRaw) {

            nullCheck(raw::timeout)
        }

        /**
         * A null masked phone number becomes an empty string, while a null timeout makes the !!
         * throw NullPointerException.
         */
        override fun applyMap(raw: CodeInfoRaw) = CodeInfo(

                maskedPhoneNumber = raw.maskedPhoneNumber ?: "",
                timeoutInSeconds  = raw.timeout!!
        )
    }
}
