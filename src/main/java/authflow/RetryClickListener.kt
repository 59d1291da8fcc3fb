package authflow

import android.view.View
import ru.renlero.id.jalsano.main.ErrorView

class RetryClickListener(
    private val fallbackAction: (() -> Unit)?,
    private val errorView: ErrorView,
) : View.OnClickListener {
    /**
     * The clicked view is ignored. A null retryAction makes the click do nothing.
     */
    override fun onClick(v: View?) {
        // The error view's retry action runs only when no fallback action was given.
        if (fallbackAction == null) errorView.retryAction?.invoke() else fallbackAction.invoke()
    }
}
