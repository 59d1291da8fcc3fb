/*
 * Pulls the clearing id string out of a ClearingIdResponse for use as a stream mapper.
 */
package courier

import ru.renlero.flex.account.data.model.ClearingIdResponse

object ClearingIdToStringFunction : Function1<Any?, String> {

    override fun invoke(value: Any?): String {
        val response = value as ClearingIdResponse
        return response.clearingId!!
    }

}
