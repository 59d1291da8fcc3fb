/*
 * On each click, launches a LoadItemsAction block, built from the DI container's auth flow
 * interactor and a null second argument, through coroutineScope inside the with block.
 */
package authflow

import android.view.View
import authdomain.LoadItemsAction as InteractorLaunchBlock
import kotlinx.coroutines.launch
import ru.renlero.id.jalsano.main.AuthFlowActivity

class LaunchOnClickListener(
    val activity: AuthFlowActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity.viewModel().diContainer.authFlowInteractor()) {
            coroutineScope.launch(block = InteractorLaunchBlock(this, null))
        }
    }
}
