/*
 * Builds a ComposerAuthRepository from the module's local storage, HTTP settings and a
 * Retrofit-created ComposerAuthApi, serving as the initializer of the module's lazy repository.
 */
package ozon.auth.composer

import composerdata.ComposerAuthRepository
import ru.renlero.id.jalsano.data.api.old.OldComposerAuthApi as ComposerAuthApi

internal class ComposerAuthFactory(private val di: ComposerAuthDiModule) : () -> ComposerAuthRepository {
    override fun invoke(): ComposerAuthRepository = ComposerAuthRepository(
        localStorage = di.localStorage,
        appInfoRepository = di.httpSettings,
        composerAuthApi = di.retrofit.create(ComposerAuthApi::class.java),
    )
}
