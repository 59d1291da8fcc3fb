/*
 * Reports whether the user counts as bound. Users not registered as self-employed yield true at
 * once; for the others, the bind status is requested, a REQUESTED status is turned into an error,
 * and the request is retried after a delay until it returns another status, which maps to true
 * only for BOUND.
 */
package bind

import app.settings.UserSettingsProvider
import io.reactivex.Single
import ru.renlero.flex.base.domain.model.user.User


class SelfEmployedStatusUseCaseImpl(
    private val selfEmployedRepository: BindRepository,
    private val userPreferencesRepository: UserSettingsProvider
) : BindStatusProvider {

    override fun invoke(): Single<Boolean> {
        // The registration type is read once, when invoke is called, not on each retry.
        return Single.just(userPreferencesRepository.registrationType.value == User.RegType.SELF_EMPLOYED)
            .flatMap { selfEmployed: Boolean ->
            if (selfEmployed) {
                selfEmployedRepository.bindStatus().flatMap(BindRequestedErrorMapper)
                    .map(IsBoundStatusMapper)
                    .retryWhen(DelayedTimerFactory)
            }
            else Single.just(true)

        }
    }
}
