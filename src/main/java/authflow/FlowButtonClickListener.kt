/*
 * Asks the activity's view model to refresh, through requestRefresh, on every click.
 */
package authflow

import android.view.View
import ru.renlero.id.jalsano.main.AuthFlowActivity

class FlowButtonClickListener(
    val activity: AuthFlowActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel().requestRefresh()
    }
}
