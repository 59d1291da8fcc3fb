/*
 * Coroutine body that opens the country code selector and then loads the codes into it.
 */
package app.auth.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.renlero.id.jalsano.data.models.EntryDTO

class LoadCountryCodesLambda(
    private val viewModel: EntryViewModel,
    private val selectorRequest: EntryEffect.ShowCountryCodeSelector,
    private val countrySelect: EntryDTO.InputDTO.CountrySelect,
    private val collector: kotlinx.coroutines.flow.FlowCollector<EntryEffect.ShowCountryCodeSelector.CountryCodeResult>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The previous choice is cleared and the selector effect emitted before the request, so
        // the UI shows the selector while codes load.
        viewModel.clearCountrySelection()
        viewModel.effects.emit(selectorRequest)
        try {
            val response = viewModel.jalsaNoActions.getPhoneCodes(countrySelect.link)
            collector.emit(EntryEffect.ShowCountryCodeSelector.CountryCodeResult.Loaded(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The selector is told about the failure before the error is rethrown
            collector.emit(EntryEffect.ShowCountryCodeSelector.CountryCodeResult.Failed)
            throw e
        }
    }
}
