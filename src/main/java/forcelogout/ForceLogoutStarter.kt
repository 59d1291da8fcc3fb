/*
 * Hands one forced-logout request to the use case's channel.
 */
package forcelogout

class ForceLogoutStarter(
	private val forceLogoutAll: Boolean,
	private val onFinish: (ForceLogoutResult) -> Unit,
	private val useCase: ForceLogoutUseCase
) {
	suspend fun start(){
		// This suspends until the collector receives it, because the channel is unbuffered.
		useCase.events.send(ForceLogoutUseCase.Params(onFinish, forceLogoutAll))
	}
}
