package courier

import ru.renlero.flex.account.data.model.ClearingIdResponse

object ClearingIdToStringFunction : Function1<Any?, String> {

    /**
     * Throws if the input is not a ClearingIdResponse or its clearingId is null.
     */
    override fun invoke(p1: Any?): String {
        val response = p1 as ClearingIdResponse
        return response.clearingId!!
    }

}
