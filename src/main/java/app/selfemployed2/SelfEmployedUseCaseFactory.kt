/*
 * Provides the self-employed interactor, built on a binding repository that
 * BindStatusUseCaseFactory creates anew for every interactor.
 */
package app.selfemployed2

import bind.BindApi
import bind.BindRepository
import bind.SelfEmployedInteractorImpl
import dagger.internal.Factory
import javax.inject.Provider

class SelfEmployedUseCaseFactory(
    selfEmployedRepository: BindStatusUseCaseFactory
) : Factory<BindApi> {

    @JvmField
    val selfEmployedRepository: Provider<BindRepository> = selfEmployedRepository

    override fun get(): BindApi {
        return SelfEmployedInteractorImpl(selfEmployedRepository.get())
    }
}
