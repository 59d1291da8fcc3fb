/*
 * Opens the disclaimer button's deeplink, throwing if the action or the link is null, and then
 * dismisses.
 */
package auth.otp

import ru.renlero.id.common.disclaimer.DisclaimerDTO

class DisclaimerActionCoroutine(
    private val button: DisclaimerDTO.DisclaimerButtonDTO,
    private val viewModel: AuthViewModel
) {
    fun perform() {
        val deeplink = requireNotNull(button.action?.link)
        viewModel.router.open(deeplink)
        viewModel.dismissAfterAction()
    }
}
