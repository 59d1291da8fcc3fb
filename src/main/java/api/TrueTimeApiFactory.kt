/*
 * Creates the true-time API's implementation from the given Retrofit instance.
 */
package api

import retrofit2.Retrofit
import ru.renlero.flex.truetime.data.TrueTimeApi
import truetime2.TrueTimeModule

object TrueTimeApiFactory {
    fun provideApi(module: TrueTimeModule, retrofit: Retrofit): TrueTimeApi = retrofit.create(TrueTimeApi::class.java)
}
