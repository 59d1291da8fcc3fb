package app.auth.ui

import kotlinx.coroutines.CoroutineScope
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO

/**
 * Coroutine body that requests fast entry for one MobileId and passes the response to
 * provideBravaVia.
 */
class BravaViaActionLambda(
    private val viewModel: EntryViewModel,
    private val mobileId: BravaViaActionDTO.BravaViaDataDTO.MobileId
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.jalsaNoActions
            .requestBravaVia(mobileId)
            .let(viewModel::provideBravaVia)
    }
}
