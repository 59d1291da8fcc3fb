/*
 * Tests whether a throwable is a Retrofit HTTP error carrying any of the given status codes.
 */
package app.rx2

import retrofit2.HttpException

fun Throwable.hasHttpErrorCode(vararg codes: Int): Boolean {
    return this is HttpException && code() in codes
}
