package app.userban

import com.google.gson.internal.i_2
import hd.c_2
import me.a_2
import retrofit2.Retrofit
import ru.renlero.flex.truetime.data.TrueTimeApi
import app.scheduling.SchedulersComponent
import app.state.TaskStateHolder
import truetime2.TrueTimeModule

/**
 * Factory for [UserBanReceiver] (kind 0) or for [TrueTimeApi] (kind 1).
 */
class TrueTimeProvider : c_2<Any> {

    /**
     * Fixed by the chosen constructor: 0 builds a UserBanReceiver, 1 a TrueTimeApi.
     */
    private val kind: Int
    private val provider: a_2<*>
    private val param: Any

    constructor(provider: a_2<*>, param: a_2<*>) : super() {
        kind = 0
        this.provider = provider
        this.param = param
    }

    constructor(param: TrueTimeModule, provider: a_2<*>) : super() {
        kind = 1
        this.param = param
        this.provider = provider
    }

    /**
     * Each call builds a new instance; the casts throw ClassCastException if the providers yield
     * other types.
     */
    override fun get(): Any = when (kind) {
        0 -> UserBanReceiver(
            provider.get() as SchedulersComponent,
            (param as a_2<*>).get() as TaskStateHolder
        )
        else -> provideTrueTimeApi(param as TrueTimeModule, provider.get() as Retrofit)
    }

    companion object {
        @JvmStatic
        fun provideTrueTimeApi(module: TrueTimeModule, retrofit: Retrofit): TrueTimeApi {
            // Retrofit creates the API implementation from the TrueTimeApi interface.
            val api = retrofit.create(TrueTimeApi::class.java)
            i_2.f(api)
            return api
        }
    }
}
