package ozon.auth.di

import app.auth.di.ProvidesRxUtils
import app.init.InitProvider
import provider.ProviderHolder

/** Hands the sign-in module's request header sources on (the localization holder). */
class DelegatingOzonIdDi(private val module: ProvidesRxUtils) : InitProvider {

    private val apiHolder = lazy { ProviderHolder(this) }

    fun getApiHolder(): ProviderHolder = apiHolder.value
}
