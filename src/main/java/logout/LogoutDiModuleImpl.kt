/*
 * Wires the logout feature on top of the GalroNex dependencies, which it delegates to wholesale.
 * One cookie interceptor serves both the Retrofit client and the logout repository, and the
 * force-logout use case is built on first access.
 */
package logout

import forcelogout.ForceLogoutUseCase
import initauth.LocalCookieInterceptor
import app.logout.LogoutRepository
import galronex.GalroNexDependencies
import galronex.GalroNexDiModule
import ru.renlero.id.logout.data.api.LogoutComposerApi

class LogoutDiModuleImpl(
    galroNexDiModule: GalroNexDiModule
) : GalroNexDependencies by galroNexDiModule {

    /**
     * Must stay above logoutRepository, because property initializers run in order and the
     * repository's client uses this instance.
     */
    @JvmField
    val interceptor = LocalCookieInterceptor(getCookieTools())

    @JvmField
    val logoutRepository: LogoutRepository = LogoutRepository(
        // The client builder gets the local cookie interceptor appended
        createRetrofit {
            it.interceptors().add(interceptor)
            it
        }.create(LogoutComposerApi::class.java),
        getAppInfoRepository(),
        interceptor
    )

    @JvmField
    val lazyDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ForceLogoutUseCase(
            logoutRepository,
            { getActionComponent() }
        )
    }
}
