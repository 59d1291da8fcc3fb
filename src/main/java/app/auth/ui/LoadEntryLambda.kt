/*
 * Coroutine body that resets the entry screen, loads the entry for the current auth flow item,
 * turns the response into an EntryVO, saves it and hands it to the view model. The reset runs
 * before the network call, so stale phone text, errors, format rules and loading state are cleared
 * even if the load then fails.
 */
package app.auth.ui

import entry.vo.EntryVO
import kotlinx.coroutines.CoroutineScope
import phonemask.CountryCodeHelper
import ru.renlero.id.jalsano.data.models.EntryDTO
import text.ParcelCodec

class LoadEntryLambda(
    private val viewModel: EntryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.timer.reset()
        viewModel.errorMessage.value = null
        // Empty code and mask drop any format rules left from an earlier entry.
        viewModel.countryCodeHelper.value.phoneFormatRules = CountryCodeHelper.PhoneFormatRules(
            phoneCode = "",
            mask = ""
        )
        viewModel.phoneFilled = false
        viewModel.phoneText.value = ""
        viewModel.isLoading.set(false)
        viewModel.loginState.value = LoginState.Ready

        val itemModel = viewModel.authFlowInteractor.currentItem()
        val rawEntry = viewModel.jalsaNoActions.loadEntry(itemModel.id)

        val biometryAvailable = rawEntry.alert?.biometry != null
        val title = rawEntry.title.trim('\n')
        val subtitle = rawEntry.subtitle?.trim('\n')?.let { ParcelCodec.toTextValue(it) }
        // A phone input without a value or country selector starts with the default code
        val inputs = rawEntry.inputs?.firstOrNull()?.let {
            // Only the first input from the response reaches the EntryVO.
            if (it.type == EntryDTO.InputDTO.Type.PHONE && it.value.isNullOrBlank() && it.countrySelect == null) {
                it.copy(value = "+7")
            } else {
                it
            }
        }

        val hasBiometry = biometryAvailable
        // Each button type needs its own field, and a missing action or deeplink throws
        // IllegalArgumentException, which ends this load before anything is saved.
        val hintButtons = rawEntry.hintButtons?.mapTo(mutableListOf()) { dto ->
            when (dto.type) {
                EntryDTO.HintButtonDTO.Type.ACTION -> EntryVO.HintButton.Action(
                    title = dto.title,
                    action = dto.action ?: throw IllegalArgumentException("`action` field should be not null with `type` = 'action'"),
                    data = dto.data
                )
                EntryDTO.HintButtonDTO.Type.DEEPLINK -> EntryVO.HintButton.Deeplink(
                    title = dto.title,
                    deeplink = dto.deeplink ?: throw IllegalArgumentException("`deeplink` field should be not null with `type` = 'deeplink'"),
                    trackClickAction = dto.trackClick
                )
                EntryDTO.HintButtonDTO.Type.RELOAD -> EntryVO.HintButton.Reload(
                    title = dto.title,
                    deeplink = dto.deeplink ?: throw IllegalArgumentException("`deeplink` field should be not null with `type` = 'reload'")
                )
            }
        }?.apply {
            // The biometry button goes to index 0, ahead of the server's buttons; if the response
            // has no hint buttons the list stays null and no biometry button is added.
            if (biometryAvailable) {
                val alert = rawEntry.alert?.biometry
                if (alert != null) {
                    add(0, EntryVO.HintButton.Biometry(alert.title, alert.action, alert.challenge))
                }
            }
        }
        val submitButton = rawEntry.submitButton

        val entryVO = EntryVO(
            title = title,
            subtitle = subtitle,
            input = inputs,
            submitButton = submitButton,
            hasBiometry = hasBiometry,
            hintButtons = hintButtons,
            disclaimer = rawEntry.disclaimer,
            termsOfUseText = rawEntry.termsOfUse,
            validationLexemes = rawEntry.translationLexemes.validationLexemes
        )

        val bravaViaValue = entryVO.input?.value
        // The VO is saved under a fixed key before the view model is notified.
        viewModel.stateStorage.save(entryVO, "vo_saved_state_key")
        // hasBiometry can be true while the list holds no Biometry button, and then no biometry
        // request is made.
        if (entryVO.hasBiometry) {
            val biometryViewModel = viewModel.biometryViewModel.value
            val biometry = entryVO.hintButtons?.firstOrNull { it is EntryVO.HintButton.Biometry } as EntryVO.HintButton.Biometry?
            if (biometry != null) {
                biometryViewModel.requestBiometry(biometry)
            }
        }
        // The input value passed here is the one after any default phone code was applied.
        viewModel.onEntryLoaded(entryVO, bravaViaValue)
    }
}
