/*
 * Wraps a Retrofit HTTP error together with a parsed error-body model; model() returns that model
 * cast to the caller's type without a runtime check.
 */
package ru.renlero.flex.base.data.error

import retrofit2.HttpException
import retrofit2.Response
import ru.renlero.flex.base.domain.error.ParcelableHttpException

class ParsedHttpException(
    response: Response<*>,
    private val model: ParcelableHttpException?,
    override val message: String = "",
    val code: Int
) : HttpException(response) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ParcelableHttpException> model(): T? = model as? T
}
