/*
 * Implements BindRepository by calling SelfEmployedApi for binding, unbinding and status, but
 * answers the notification counter with a fixed value. Single calls retry through ErrorRetryWhenC,
 * and completable calls retry through withRetry and ErrorRetryWhenD. Both wait one second after an
 * HTTP 424 and fail on any other error, with no retry limit. bindStatus stores whether the user is
 * bound in UserSettingsProvider, and isBound only reads that stored flag, so it reflects the last
 * successful bindStatus or whatever else set it.
 */
package app.selfemployed.api

import app.db.tasks.FunctionRouter
import app.db.tasks.MultiFunctionRouter
import app.settings.UserSettingsProvider
import bind.BindRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.selfemployed.data.model.request.BindByPhoneRequest
import ru.renlero.flex.selfemployed.data.model.request.CancelCheckRequest
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse

class MockSelfEmployedBindingRepository(private val selfEmployedApi: SelfEmployedApi,
                                      private val userPreferencesRepository: UserSettingsProvider,
                                      private val mapperToBindStatusResponse: BindStatusResponseRaw.MapperToBindStatusResponse,
                                      private val mapperToNotificationCountResponse: NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw) : BindRepository {
    override fun bindByPhone(phone: String): Completable {
        val request = BindByPhoneRequest(phone)
        val call = selfEmployedApi.bindByPhone(request)
        return call.withRetry()
    }

    override fun bindStatus(): Single<BindStatusResponse> {
        // Retry sits before map, so only API errors are retried; a failure inside
        // mapperToBindStatusResponse reaches the subscriber directly.
        val res = selfEmployedApi.bindStatus().retryWhen { ErrorRetryWhenC(it) }.map(mapperToBindStatusResponse)
        // doOnSuccess runs after mapping, so the flag is written only when a status arrives and
        // maps; on error isUserBound keeps its old value.
        return res.doOnSuccess(Consumer<BindStatusResponse> {
            val isBound = BindStatus.BOUND == it.bindStatus
            userPreferencesRepository.isUserBound.value = isBound
        })
    }

    override fun unbindPhone(ticketId: String): Completable {
        val request = CancelCheckRequest(ticketId)
        val call = selfEmployedApi.cancellationCheck(request)
        return call.withRetry()
    }

    // Answers with a fixed counter of 5 instead of calling the API.
    override fun requestNotificationsCounter(): Single<NotificationsCounterResponse> {
        return (Single.just(NotificationsCounterResponseRaw(5))
                .retryWhen { ErrorRetryWhenC(it) }).map(mapperToNotificationCountResponse)
    }

    override fun isBound(): Boolean {
        return userPreferencesRepository.isUserBound.value
    }

    override fun unbind(): Completable {
        return selfEmployedApi.unbind().withRetry()
    }

    override fun bindByInn(): Completable {
        return selfEmployedApi.bindByInn().withRetry()
    }

    // Retries the completable through its observable form.
    fun Completable.withRetry(): Completable {
        // Every error the flowable emits reaches ErrorRetryWhenD through this handler, which
        // decides between a delayed resubscription and failure.
        val retryHandler = io.reactivex.functions.Function<Flowable<Throwable>, org.reactivestreams.Publisher<*>> { ErrorRetryWhenD(it) }
        // An io.reactivex.internal.fuseable.FuseToFlowable already has an observable form through c(); any other completable is passed to
        // Flowable.
        val observable: Flowable<*> = if (this is io.reactivex.internal.fuseable.FuseToFlowable<*>) this.fuseToFlowable() else this.toFlowable<Any>()
        // fromPublisher completes when the retried flowable completes and fails with the first
        // error the handler does not turn into a retry.
        return Completable.fromPublisher(observable.retryWhen(retryHandler))
    }
}
