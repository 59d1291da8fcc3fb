/*
 * Exposes authRepository as a ComposerAuthRepository built once, on first read, by
 * ComposerAuthFactory; every other IdDiModule member is delegated to the wrapped module.
 */
package ozon.auth.composer

import composerdata.ComposerAuthRepository
import ozon.auth.composer.IdDiModule
import app.component2.GalroNexComponent as IdDiModuleImpl
import repository.AuthRepository

class ComposerAuthDiModule(galroNexDiModule: IdDiModuleImpl) : BaseComponent, IdDiModule by galroNexDiModule {

    /**
     * NONE skips locking, so concurrent first reads could build two repositories.
     */
    val composerLazy: Lazy<ComposerAuthRepository> = lazy(LazyThreadSafetyMode.NONE, ComposerAuthFactory(this))

    override val authRepository: AuthRepository
        get() = composerLazy.value
}
