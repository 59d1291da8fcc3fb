/*
 * Dagger factory that builds one of two objects, chosen by the constructor that ran. It builds
 * either a UserBanReceiver from a schedulers provider and a state-holder provider, or a
 * TrueTimeApi from a Retrofit provider. get() reads the providers again on every call.
 */
package app.userban

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import ru.renlero.flex.truetime.data.TrueTimeApi
import app.scheduling.SchedulersComponent
import app.state.TaskStateHolder
import truetime2.TrueTimeModule

/**
 * Factory for [UserBanReceiver] (kind 0) or for [TrueTimeApi] (kind 1).
 */
class TrueTimeProvider<T> : Factory<T> {

    /**
     * kind is 0 or 1, set once by the constructor, and decides how get() casts provider and param.
     */
    private val kind: Int
    private val provider: Provider<*>
    private val param: Any

    constructor(provider: Provider<*>, param: Provider<*>) : super() {
        kind = 0
        this.provider = provider
        this.param = param
    }

    constructor(param: TrueTimeModule, provider: Provider<*>) : super() {
        kind = 1
        this.param = param
        this.provider = provider
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        // In kind 0, param must be a Provider whose value is a TaskStateHolder, or the casts throw
        // ClassCastException.
        0 -> UserBanReceiver(
            provider.get() as SchedulersComponent,
            (param as Provider<*>).get() as TaskStateHolder
        )
        else -> provideTrueTimeApi(param as TrueTimeModule, provider.get() as Retrofit)
    } as T

    companion object {
        @JvmStatic
        fun provideTrueTimeApi(module: TrueTimeModule, retrofit: Retrofit): TrueTimeApi {
            val api = retrofit.create(TrueTimeApi::class.java)
            // Throws if create returned null, since Dagger requires provided values to be
            // non-null.
            Preconditions.checkNotNullFromProvides(api)
            return api
        }
    }
}
