package bind

import app.settings.UserSettingsProvider
import id.x_2
import ru.renlero.flex.base.domain.model.user.User
import yd.k_2
import yd.q_2

class SelfEmployedStatusUseCaseImpl(
    private val selfEmployedRepository: BindRepository,
    private val userPreferencesRepository: UserSettingsProvider
) : BindStatusProvider {

    /**
     * The registration type is read once, when invoke() is called. Users who are not self-employed
     * count as bound at once. Self-employed users get the bind status, retried after each failure.
     */
    override fun invoke(): x_2<Boolean> {
        return k_2(
            x_2.f(userPreferencesRepository.registrationType.value == User.RegType.SELF_EMPLOYED)
        ) { selfEmployed: Boolean ->
            if (selfEmployed) {
                q_2(
                    k_2(selfEmployedRepository.bindStatus(), BindRequestedErrorMapper),
                    IsBoundStatusMapper
                )
                    .h(DelayedTimerFactory)
            }
            else x_2.f(true)
        }
    }
}
