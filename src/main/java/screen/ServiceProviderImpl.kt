/*
 * The loader flag, false until ScreenPolicyImpl applies a Loading state.
 */
package screen

import kotlinx.coroutines.flow.MutableStateFlow

class ServiceProviderImpl : ServiceProvider {
    override val loading = MutableStateFlow(false)
}
