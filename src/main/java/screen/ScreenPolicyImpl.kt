/*
 * Shows the loader exactly while the state is Loading; any other state hides it.
 */
package screen

import authflow.ScreenState

class ScreenPolicyImpl(private val serviceProvider: ServiceProvider) : ScreenPolicy {
    override fun apply(state: ScreenState) {
        serviceProvider.loading.value = state == ScreenState.Loading
    }
}
