/*
 * Dagger factory that builds a HostSelectionInterceptorImpl from a MobileInfoProvider and a
 * UserConfigManager, taking both from their providers on every get.
 */
package app.di.empty

import app.di.factories.ConfigAndNotificationFactory as UserConfigManagerProvider
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.config.UserConfigManager
import ru.renlero.flex.base.data.interceptor.HostSelectionInterceptorImpl

class HostSelectionInterceptorFactory(
    val module: ContextModule,
    val mobileInfoProvider: Provider<MobileInfoProvider>,
    userConfigManagerSource: UserConfigManagerProvider
) : Factory<ru.renlero.flex.base.data.interceptor.HostSelectionInterceptor> {
    /**
     * The source is the config factory with id 0, which builds the user config manager.
     */
    @Suppress("UNCHECKED_CAST")
    val userConfigManager: Provider<UserConfigManager> = userConfigManagerSource as Provider<UserConfigManager>
    /**
     * The generic cast on the field is unchecked, so a source yielding something other than a
     * UserConfigManager fails with ClassCastException here rather than at construction.
     */
    override fun get(): ru.renlero.flex.base.data.interceptor.HostSelectionInterceptor = HostSelectionInterceptorImpl(
        mobileInfoProvider.get(),
        userConfigManager.get()
    )
}
