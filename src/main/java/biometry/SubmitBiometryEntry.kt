/*
 * Shows progress, then sends the signed code as a signature request on the repository's IO
 * dispatcher. The reply goes through handleEntryAction back on the caller's context.
 */
package biometry

import auth.biometry.SendSignatureCoroutine
import entry.vo.EntryVO
import ru.renlero.id.jalsano.biometry.data.dto.BiometryEntryActionDTO
import kotlinx.coroutines.withContext

private suspend fun BiometryViewModel.submitBiometryEntry(biometry: EntryVO.HintButton.Biometry, code: String) {
    screenContainer.showProgress()
    // The reply is cast to BiometryEntryActionDTO, and any other type throws ClassCastException.
    val entryAction = withContext(repository.ioDispatcher) { SendSignatureCoroutine(repository, code, biometry.action).send() as BiometryEntryActionDTO }
    handleEntryAction(entryAction)
}

/** The prompt's signed challenge signs in. */
internal suspend fun BiometryViewModel.signIn(biometry: EntryVO.HintButton.Biometry, signed: String) =
    submitBiometryEntry(biometry, signed)
