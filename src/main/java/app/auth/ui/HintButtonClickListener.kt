/*
 * Click listener that, on each click, looks up the entry view model and launches StateEffectLambda
 * for its hint button on the view model's scope and dispatcher.
 */
package app.auth.ui

import android.view.View
import entry.vo.EntryVO
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class HintButtonClickListener(
    private val fragment: ContextProvider,
    private val button: EntryVO.HintButton
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel: EntryViewModel = fragment.entryViewModel()
        val effectLambda = StateEffectLambda(viewModel, button)
        (viewModel.coroutineScope + viewModel.dispatcher).launch(block = effectLambda)
    }
}
