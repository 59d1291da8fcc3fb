package app.di.empty

import app.config.UserConfigManagerProvider
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.config.UserConfigManager
import ru.renlero.flex.base.data.interceptor.HostSelectionInterceptorImpl

class HostSelectionInterceptorFactory(
    val module: ContextModule,
    val mobileInfoProvider: Provider<MobileInfoProvider>,
    userConfigManagerSource: UserConfigManagerProvider
) : Factory<Any> {
    /**
     * This assignment requires UserConfigManagerProvider to be a Provider<UserConfigManager>.
     */
    val userConfigManager: Provider<UserConfigManager> = userConfigManagerSource
    /**
     * Each call builds a new interceptor and reads both providers then, not at construction.
     */
    override fun get(): Any = HostSelectionInterceptorImpl(
        mobileInfoProvider.get(),
        userConfigManager.get()
    )
}
