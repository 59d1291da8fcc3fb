/*
 * Delegates IdDiModule to the wrapped module and supplies a ProviderHolder, built from
 * idConfig.providerSettings on the first getApiHolder call, then reused.
 */
package pelvivo

import atoms.controls.binding.IdDiModule
import provider.ProviderHolder

internal class DelegatingIdDi(private val galroNexDiModule: IdDiModule) : DependencyContainer, IdDiModule by galroNexDiModule {

    private val serviceLazy: Lazy<ProviderHolder> = lazy {
        ProviderHolder(idConfig.providerSettings)
    }

    override fun getApiHolder(): ProviderHolder = serviceLazy.value
}
