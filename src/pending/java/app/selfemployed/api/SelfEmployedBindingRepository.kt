package app.selfemployed.api

import app.camera.scanning.CaseIndexedFunction
import app.flex.taskrx.MappingFunction2
import app.flex.taskrx.MultiMapper
import app.settings.UserSettingsProvider
import bind.BindRepository
import id.b_2
import id.f_2
import od.g_2
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.selfemployed.data.model.request.BindByPhoneRequest
import ru.renlero.flex.selfemployed.data.model.request.CancelCheckRequest
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import td.k_2
import td.v_2
import reactive.operators.f0_2

/**
 * Every call routes its errors through a 424 check; bindStatus also stores the bound flag that
 * isBound reads.
 */
internal class SelfEmployedBindingRepository(private val selfEmployedApi: SelfEmployedApi,
                                             private val userPreferencesRepository: UserSettingsProvider,
                                             private val mapperToBindStatusResponse: BindStatusResponseRaw.MapperToBindStatusResponse,
                                             private val mapperToNotificationCountResponse: NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw) : BindRepository {

    override fun bindByPhone(phone: String): k_2<*> {
        val bindByPhoneRequest = BindByPhoneRequest(phone)
        val bindByPhoneCall: b_2 = selfEmployedApi.bindByPhone(bindByPhoneRequest)

        return bindByPhoneCall.withRetry()
    }

    override fun bindStatus(): yd.i_2<*> {
        val res = yd.q_2(
                selfEmployedApi.bindStatus()
                        .h(MultiMapper(1, ErrorRetryWhenA)),
                CaseIndexedFunction(2, mapperToBindStatusResponse))
        // Stores the result in isUserBound so isBound answers without a network call; any status
        // other than BOUND stores false.
        return yd.i_2(res, g_2<BindStatusResponse> { bindStatus ->
            val isBound = bindStatus.bindStatus == BindStatus.BOUND
            with(userPreferencesRepository.isUserBound()) { value = isBound }
        })
    }

    override fun unbindPhone(ticketId: String): k_2<*> {
        val unbindPhoneRequest = CancelCheckRequest(ticketId)
        val unbindCall: b_2 = selfEmployedApi.cancellationCheck(unbindPhoneRequest)

        return unbindCall.withRetry()
    }

    /**
     * Errors take the same 424 check as bindStatus; the raw counter is then mapped by
     * mapperToNotificationCountResponse.
     */
    override fun requestNotificationsCounter(): yd.q_2<*, *> {
        return yd.q_2(
                selfEmployedApi.requestNotificationsCounter()
                        .h(MultiMapper(1,ErrorRetryWhenA)),
                MappingFunction2(1, mapperToNotificationCountResponse))
    }


    override fun unbind(): k_2<*> {
        return selfEmployedApi.unbind().withRetry()
    }

    /**
     * Returns the value last stored by bindStatus; before any bindStatus call it is whatever the
     * setting already holds.
     */
    override fun isBound(): Boolean {
        return userPreferencesRepository.isUserBound().value
    }

    override fun bindByInn(): k_2<*> {
        return selfEmployedApi.bindByInn().withRetry()
    }

    // Retries the completable through its observable form.
    fun b_2.withRetry(): k_2<*> {
        val retryHandler = MappingFunction(0, ErrorRetryWhenB)
        // An rd.b_2 already has an observable form through c(); any other completable is passed to
        // v_2.
        val observable: f_2<*> = if (this is rd.b_2<*>) this.c() else v_2<Any>(this)
        return k_2(f0_2(observable, retryHandler))
    }
}
