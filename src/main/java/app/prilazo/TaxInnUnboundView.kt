/*
 * Scroll view that shows one of three panels for linking a tax number and passes button taps to
 * optional callbacks. Assigning state redraws the panels. The tax-app button reads open or
 * install, depending on whether a launch intent exists for a fixed package. Callbacks may be set
 * after construction, because each click reads its property at tap time.
 */
package app.prilazo

import android.content.Context
import android.view.View
import android.widget.ScrollView
import app.rx2.clicks
import app.view.getLayoutInflater
import app.rx2.setViewsVisible
import ru.renlero.flex.R
import ru.renlero.flex.base.domain.model.AppPackage
import ui.binding3.TaxInnUnboundBinding

class TaxInnUnboundView(context: Context) : ScrollView(context, null, 0) {
    /**
     * Inflates without attaching, then adds the root itself, so the inflated layout is this view's
     * only child and the binding wraps it.
     */
    private val binding = TaxInnUnboundBinding.bind(getLayoutInflater().inflate(R.layout.view_tax_inn_unbound, this, false).also { addView(it) })

    var onConnectClicked: (() -> Unit)? = null
    var onOpenTaxAppClicked: (() -> Unit)? = null
    var onTermOfConditionClicked: (() -> Unit)? = null

    var state: ViewState = ViewState.CONNECT
        set(value) {
            // The value is stored before redrawing because updateViews reads state.
            field = value
            updateViews()
        }

    init {
        binding.apply {
            unboundConnect.clicks {
                onConnectClicked?.invoke()
            }
            unboundOpenTaxApp.clicks {
                onOpenTaxAppClicked?.invoke()
            }
            termOfConditionButton.clicks {
                onTermOfConditionClicked?.invoke()
            }
        }
        // Draws the default CONNECT panel before any state is assigned.
        updateViews()
    }

    private fun updateViews() {
        binding.apply {
            // Hides every toggled view first, so only the current state's views remain visible;
            // termOfConditionButton shows only in CONNECT.
            setViewsVisible(
                false,
                unboundConnect,
                unboundLoadingLayout,
                unboundApprovingLayout,
                termOfConditionButton
            )
            when (state) {
                ViewState.CONNECT -> {
                    unboundConnect.visibility = View.VISIBLE
                    termOfConditionButton.visibility = View.VISIBLE
                }
                ViewState.LOADING -> unboundLoadingLayout.visibility = View.VISIBLE
                ViewState.APPROVING -> unboundApprovingLayout.visibility = View.VISIBLE
            }
            // The tax app counts as installed when it has a launch intent
            val packageState = context
                ?.let {
                    it.packageManager.getLaunchIntentForPackage(
                        AppPackage("com.gnivts.selfemployed").value
                    ) != null
                }
                ?: false
            val taxAppRes = if (packageState) {
                R.string.self_employed_bind_in_progress_open_tax_app
            } else {
                R.string.self_employed_bind_in_progress_install_tax_app
            }
            unboundOpenTaxApp.setText(taxAppRes)
        }
    }

    enum class ViewState {
        CONNECT, LOADING, APPROVING
    }
}
