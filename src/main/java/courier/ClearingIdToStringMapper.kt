/*
 * Reads the clearing id from a ClearingIdResponse that arrives as an untyped value.
 */
package courier

import ru.renlero.flex.account.data.model.ClearingIdResponse

object ClearingIdToStringMapper : Function1<Any?, String> {

    override fun invoke(response: Any?): String {
        return (response as ClearingIdResponse).clearingId!!
    }
}
