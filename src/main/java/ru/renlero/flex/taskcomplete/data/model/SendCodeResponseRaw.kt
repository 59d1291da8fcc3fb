/*
 * Holds the raw send-code response, a state string plus optional CodeInfoRaw, and maps it to
 * SendCodeResponse. The nested data goes through the injected CodeInfoRaw mapper.
 */
package ru.renlero.flex.taskcomplete.data.model

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.taskcomplete.domain.model.SendCodeResponse
import ru.renlero.flex.taskcomplete.domain.model.SendCodeResponse.State

data class SendCodeResponseRaw(

        val state: String?,
        val data: CodeInfoRaw?

) {
    class MapperToCodeInfoResponse(

            private val mapperToCodeInfo: CodeInfoRaw.MapperToCodeInfo

    ) : EssentialMapper<SendCodeResponseRaw, SendCodeResponse>() {

        override fun findMissedParams(raw: SendCodeResponseRaw) {

            nullCheck(raw::state)
            // Code info is only required when the code was actually sent
            when (State.getByValue(raw.state!!)) {
                // Any other state leaves data unchecked, so a null data is accepted there.
                State.SEND_SUCCEED, State.ALREADY_SENT -> nullCheck(raw::data)
                else -> Unit
            }
        }

        /**
         * The state string is resolved again here, and a null data yields a null info without
         * calling the nested mapper.
         */
        override fun applyMap(raw: SendCodeResponseRaw) = SendCodeResponse(

                state = State.getByValue(raw.state!!),
                info  = raw.data?.let { mapperToCodeInfo.apply(it) }
        )
    }

}
