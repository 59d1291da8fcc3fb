/*
 * Sends the token-update broadcast through the controller's application context.
 */
package app.garvivik

import android.content.Intent

class TokenUpdateBroadcaster(
    private val service: CrossAppAuthController,
    private val sourcePackage: String,
) : Function0<Unit> {

    override fun invoke() {
        val context = service.application
        val pkg = sourcePackage
        val intent = Intent("ru.renlero.id.action.UPDATE_TOKENS")
        // Also deliver to packages that are currently stopped
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // Setting the package makes the intent explicit, so only the app named by sourcePackage
        // can receive it.
        intent.`package` = pkg
        context.sendBroadcast(intent)
    }
}
