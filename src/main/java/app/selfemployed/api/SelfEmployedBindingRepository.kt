/*
 * Implements BindRepository on top of SelfEmployedApi. Each call builds its request, sends it and
 * retries while the server answers HTTP 424, waiting one second between attempts with no retry
 * limit. Singles use ErrorRetryWhenA, and completables go through withRetry and ErrorRetryWhenB;
 * any other error ends the call. bindStatus caches whether the user is bound in
 * UserSettingsProvider, and isBound reads only that cache, so it stays stale until bindStatus
 * succeeds.
 */
package app.selfemployed.api

import app.settings.UserSettingsProvider
import bind.BindRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.selfemployed.data.model.request.BindByPhoneRequest
import ru.renlero.flex.selfemployed.data.model.request.CancelCheckRequest
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse

internal class SelfEmployedBindingRepository(private val selfEmployedApi: SelfEmployedApi,
                                             private val userPreferencesRepository: UserSettingsProvider,
                                             private val mapperToBindStatusResponse: BindStatusResponseRaw.MapperToBindStatusResponse,
                                             private val mapperToNotificationCountResponse: NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw) : BindRepository {

    override fun bindByPhone(phone: String): Completable {
        val bindByPhoneRequest = BindByPhoneRequest(phone)
        val bindByPhoneCall: Completable = selfEmployedApi.bindByPhone(bindByPhoneRequest)

        return bindByPhoneCall.withRetry()
    }

    override fun bindStatus(): io.reactivex.Single<BindStatusResponse> {
        // Retrying before map means only API errors are retried; mapper failures go straight to
        // the subscriber.
        val res = (selfEmployedApi.bindStatus()
                        .retryWhen { ErrorRetryWhenA(it) }).map(mapperToBindStatusResponse)
        // Runs only on a mapped success, so isUserBound is left untouched when the call or the
        // mapping fails.
        return res.doOnSuccess(Consumer<BindStatusResponse> { bindStatus ->
            val isBound = bindStatus.bindStatus == BindStatus.BOUND
            with(userPreferencesRepository.isUserBound) { value = isBound }
        })
    }

    override fun unbindPhone(ticketId: String): Completable {
        val unbindPhoneRequest = CancelCheckRequest(ticketId)
        val unbindCall: Completable = selfEmployedApi.cancellationCheck(unbindPhoneRequest)

        return unbindCall.withRetry()
    }

    override fun requestNotificationsCounter(): io.reactivex.Single<NotificationsCounterResponse> {
        // Mapped after retries, like bindStatus, but nothing is cached.
        return (selfEmployedApi.requestNotificationsCounter()
                        .retryWhen { ErrorRetryWhenA(it) }).map(mapperToNotificationCountResponse)
    }


    override fun unbind(): Completable {
        return selfEmployedApi.unbind().withRetry()
    }

    override fun isBound(): Boolean {
        // No network call: returns the flag last written by bindStatus.
        return userPreferencesRepository.isUserBound.value
    }

    override fun bindByInn(): Completable {
        return selfEmployedApi.bindByInn().withRetry()
    }

    // Retries the completable through its observable form.
    fun Completable.withRetry(): Completable {
        // An io.reactivex.internal.fuseable.FuseToFlowable already has an observable form through c(); any other completable is passed to
        // Flowable.
        val observable: Flowable<*> = if (this is io.reactivex.internal.fuseable.FuseToFlowable<*>) this.fuseToFlowable() else this.toFlowable<Any>()
        // fromPublisher completes with the retried flowable and fails with the first non-424
        // error.
        return Completable.fromPublisher(observable.retryWhen { ErrorRetryWhenB(it) })
    }
}
