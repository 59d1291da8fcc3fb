package bind

import id.b_2
import id.x_2
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse

/**
 * Every BindApi call goes straight to the repository. This class adds no mapping, caching or error
 * handling, so results and errors are exactly the repository's.
 */
class SelfEmployedInteractorImpl(val selfEmployedRepository: BindRepository) : BindApi {

    override fun bindByPhone(phone: String): b_2 =
        selfEmployedRepository.bindByPhone(phone)

    override fun unbindPhone(ticketId: String): b_2 =
        selfEmployedRepository.unbindPhone(ticketId)

    override fun isBound(): Boolean =
        selfEmployedRepository.isBound()

    override fun bindByInn(): b_2 =
        selfEmployedRepository.bindByInn()

    override fun bindStatus(): x_2<BindStatusResponse> =
        selfEmployedRepository.bindStatus()

    override fun requestNotificationsCounter(): x_2<NotificationsCounterResponse> {
        return selfEmployedRepository.requestNotificationsCounter()
    }

    override fun unbind(): b_2 =
        selfEmployedRepository.unbind()

}
