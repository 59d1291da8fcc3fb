/*
 * One factory class serves two bindings, chosen by providerId: 0 builds RejectReasonsApi from a
 * Retrofit dependency, and any other value wraps an OrderDataSource in OrderFlowRepository.
 */
package app.di4

import dagger.internal.Factory
import retrofit2.Retrofit
import ru.renlero.flex.cysavex.data.RejectReasonsApi
import statistics2.OrderFlowRepository
import app.statistics.source.OrderDataSource
import javax.inject.Provider

class RejectApiFactory(
    private val dependency: Provider<*>,
    private val providerId: Int,
) : Factory<Any> {

    companion object {
        @JvmStatic
        fun createRejectReasonsApi(retrofit: Retrofit): RejectReasonsApi {
            return retrofit.create(RejectReasonsApi::class.java)
        }
    }

    // providerId selects which binding this factory builds from its dependency
    override fun get(): Any {
        return when(providerId){
            0 -> {
                // The cast throws ClassCastException if the dependency does not match providerId,
                // for example an OrderDataSource provider paired with 0.
                val retrofit = dependency.get() as Retrofit
                createRejectReasonsApi(retrofit)
            }
            else -> {
                val dataSource = dependency.get() as OrderDataSource
                OrderFlowRepository(repository = dataSource)
            }
        }
    }
}
