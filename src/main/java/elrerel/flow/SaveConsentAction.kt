package elrerel.flow

import kotlinx.coroutines.launch
import session.PhoneAccessSyncAction

/**
 * Отправляет выбор пользователя по двум согласиям.
 * 
 * Если по обоим согласиям сделан выбор, формирует маппинг согласий
 * и выполняет действие основной кнопки. Иначе запускает
 * [PhoneAccessSyncAction] в области сессии.
 */
class SaveConsentAction(
    private val readHistoryConsent: BaseViewHolder,
    private val manageConsent: BaseViewHolder,
    private val viewModel: ElreRelViewModel,
) {
    suspend operator fun invoke() {
        // A consent with neither allowed nor declined set counts as unanswered and triggers sync
        // instead of submitting.
        if (
            (!readHistoryConsent.allowed && !readHistoryConsent.declined) ||
            (!manageConsent.allowed && !manageConsent.declined)
        ) {
            val session = viewModel.session
            session.scope.launch(block = PhoneAccessSyncAction(session, null))
        } else {
            val dto = viewModel.dtoState.value
            // Without a primary button action nothing is submitted.
            val nextLink = dto?.primaryButton?.action ?: return

            // Each value is "allow" only when allowed is set, otherwise "decline".
            val consents = mapOf(
                "galronex_setup_read_history_call" to if (readHistoryConsent.allowed) "allow" else "decline",
                "galronex_setup_call_manage" to if (manageConsent.allowed) "allow" else "decline",
            )
            viewModel.performAction(nextLink, consents)
        }
    }
}
