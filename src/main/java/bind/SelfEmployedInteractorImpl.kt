/*
 * Implements BindApi by forwarding every call unchanged to the bind repository, so results, errors
 * and threading are those of the repository. No state is kept apart from the repository reference,
 * and the calls need no particular order.
 */
package bind

import io.reactivex.Completable
import io.reactivex.Single
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse

class SelfEmployedInteractorImpl(val selfEmployedRepository: BindRepository) : BindApi {

    override fun bindByPhone(phone: String): Completable =
        selfEmployedRepository.bindByPhone(phone)

    /**
     * The cancellation ticket id is passed to the repository's unbindPhone.
     */
    override fun sendCheckCancellation(ticketId: String): Completable =
        selfEmployedRepository.unbindPhone(ticketId)

    override fun isBound(): Boolean =
        selfEmployedRepository.isBound()

    override fun bindByInn(): Completable =
        selfEmployedRepository.bindByInn()

    override fun bindStatus(): Single<BindStatusResponse> =
        selfEmployedRepository.bindStatus()

    override fun requestNotificationsCounter(): Single<NotificationsCounterResponse> {
        return selfEmployedRepository.requestNotificationsCounter()
    }

    override fun unbind(): Completable =
        selfEmployedRepository.unbind()

}
