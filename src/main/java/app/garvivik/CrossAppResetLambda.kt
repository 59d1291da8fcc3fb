/*
 * Suspend function object that ends the flow as Idle, reporting AuthCancelled and Logout.
 */
package app.garvivik

import kotlinx.coroutines.CoroutineScope

class CrossAppResetLambda(
    private val owner: app.garvivik.CrossAppAuthController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.handleAction(AuthState.Idle)
}
