/*
 * Shows the details of one tax check taken from the navigation payload: its icon, dates, service,
 * recipient, status badge and any cancellation reason and time. onViewCreated fills the views
 * once, choosing between the confirmed, cancelled and status-less layouts. The presenter can later
 * switch the screen to the request-sent state through markCheckCancellationAsSent. Click handlers
 * are attached on every screen resume, and closing the default bottom sheet asks the presenter to
 * reload the check by its ticket id. initNavigator builds the Dagger component that supplies the
 * presenter and the MoneyUtil.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di.factory2.MoneyUtil
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.setCompoundDrawables
import app.rx2.setViewsVisible
import app.rx2.tintDrawables
import app.rx2.viewBindingDelegate
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setBottomSheetEventListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.selfemployed.databinding.FragmentTaxCheckDetailsBinding
import ru.renlero.flex.selfemployed.domain.model.TaxCheckStatus
import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent
import ru.renlero.flex.selfemployed.injection.SelfEmployedComponent
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph

internal class TaxCheckDetailsFragment : MvpToolbarFragment<TaxCheckDetailsView, TaxCheckDetailsPresenter>(),
        TaxCheckDetailsView {

    /**
     * The binding is created through TaxCheckDetailsBinder, so any view missing from the layout
     * fails on first access.
     */
    private val binding: FragmentTaxCheckDetailsBinding by viewBindingDelegate(TaxCheckDetailsBinder)

    /**
     * The getter reads the navigation payload again on each access rather than caching it.
     */
    private val taxCheck get() = requirePayload<SelfEmployedNavGraph.TaxCheckDetailsScreen.Args>().taxCheck

    @Inject
    lateinit var moneyUtil: MoneyUtil

    override val layoutId: Int get() = R.layout.fragment_tax_check_details

    override val titleResId: Int? get() = R.string.fragment_tax_check_details_analytics_name

    override fun onViewReady() {
        setAppBarElevation(R.dimen.elevation_0dp)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the activity title after super.onResume keeps any title set during the base
        // class's resume from showing on this screen.
        activity?.title = ""
    }

    /**
     * Both click subscriptions are added through addPauseDisposables, so they are created again on
     * every resume.
     */
    override fun onScreenResumed() {
        addPauseDisposables(
                binding.problemWithPaymentButton.clicks2 { presenter.openProblemWithPaymentScreen() },
                binding.showCheck.clicks2 { openUrl(taxCheck.imageUrl) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first pattern gives the day number and the full month name in the device locale. The
        // second gives a two-digit day, month and four-digit year, followed by 24-hour time.
        val paymentDateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        val statusDateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())

        // Only CONFIRMED gets the check icon; every other status, CANCELED included, gets the
        // warning icon.
        binding.imageLabel.setImageResource(
                if (taxCheck.status == TaxCheckStatus.CONFIRMED) {
                    R.drawable.ic_check
                } else {
                    R.drawable.ic_warning
                }
        )
        binding.checkDate.text = paymentDateFormat.format(taxCheck.paymentDate)
        binding.serviceName.text = taxCheck.serviceName

        // The apply block runs the state setup and still yields true. For any status other than
        // CONFIRMED or CANCELED, the status badge and its divider are hidden and the status text
        // is never set.
        val hasFooter = when (taxCheck.status) {
            TaxCheckStatus.CONFIRMED -> true.apply { showConfirmedState() }
            TaxCheckStatus.CANCELED -> true.apply { showCancelledState() }
            else -> false
        }
        setViewsVisible(hasFooter, binding.statusLayout, binding.viewStatusDivider.root)

        // A null cancellation reason hides both its row and its divider; a non-null one, even if
        // empty, is shown.
        val hasCancellationReasonItem = taxCheck.cancellationReason?.let {
            binding.cancellationReason.text = it
            true
        } ?: false
        setViewsVisible(hasCancellationReasonItem, binding.cancellationReasonLayout, binding.cancellationReasonDivider.root)

        binding.paymentTime.text = statusDateFormat.format(taxCheck.paymentDate)

        // This follows the same pattern as the reason row, but the date is formatted with the
        // status pattern and shown as date and time.
        val hasCancellationTimeItem = taxCheck.cancellationDate?.let { cancellationDate ->
            binding.cancellationTime.text = statusDateFormat.format(cancellationDate)
            true
        } ?: false
        setViewsVisible(hasCancellationTimeItem, binding.cancellationTimeLayout, binding.cancellationTimeDivider.root)

        binding.recipientName.text = taxCheck.recipientName
    }

    /**
     * The presenter calls this once the cancellation request has been sent, and it overrides
     * whatever state onViewCreated chose.
     */
    override fun markCheckCancellationAsSent() {
        showRequestSentState()
    }

    /**
     * Sets up the CONFIRMED screen: a green confirmed badge, the cancel-request block with its
     * information text, and an enabled problem-with-payment button.
     */
    private fun showConfirmedState() {
        applyConfirmedStatus()
        showCancelRequestContainer()

        binding.checkCancelRequestInformation.apply {
            setText(R.string.fragment_tax_check_details_cancel_information)
            setCompoundDrawables(left = -1)
        }
        binding.problemWithPaymentButton.apply {
            setText(R.string.fragment_tax_check_details_problem_with_payment_button)
            isEnabled = true
        }
    }

    /**
     * This matches the confirmed state except that the button shows the request-sent text and is
     * disabled, so a second request cannot be started from it.
     */
    private fun showRequestSentState() {
        applyConfirmedStatus()
        showCancelRequestContainer()

        binding.checkCancelRequestInformation.apply {
            setCompoundDrawables(left = -1)
            setText(R.string.fragment_tax_check_details_cancel_information)
        }
        binding.problemWithPaymentButton.apply {
            setText(R.string.fragment_tax_check_details_request_sent_button)
            isEnabled = false
        }
    }

    private fun showRejectedState() {
        applyConfirmedStatus()
        showCancelRequestContainer()

        binding.checkCancelRequestInformation.apply {
            setCompoundDrawables(left = R.drawable.ic_info)
            tintDrawables(colorRes = R.color.textColorPrimary)
            setText(R.string.fragment_tax_check_details_request_rejected)
            setTextColor(getColor(R.color.textColorPrimary, context))
        }
        binding.problemWithPaymentButton.isVisible = false
    }

    /**
     * Sets the red cancelled badge and hides the cancel-request block, which also hides the
     * problem-with-payment button inside it.
     */
    private fun showCancelledState() {
        binding.status.apply {
            setText(R.string.fragment_tax_check_details_status_cancelled)
            setBackgroundResource(R.drawable.bg_crayola_red_rounded)
        }
        binding.checkCancelRequestContainer.isVisible = false
    }

    private fun applyConfirmedStatus() {
        binding.status.apply {
            setText(R.string.fragment_tax_check_details_status_confirmed)
            setBackgroundResource(R.drawable.bg_green_light_rounded)
        }
    }

    private fun showCancelRequestContainer() {
        binding.checkCancelRequestContainer.isVisible = true
    }

    /**
     * When the fragment has no activity, the method returns without doing anything. The intent is
     * started only if some activity can handle it, so a URL with no handler is silently ignored
     * instead of throwing ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (intent.resolveActivity(activity?.packageManager ?: return) != null) {
            startActivity(intent)
        }
    }

    /**
     * When the default bottom-sheet cancel event arrives, the presenter reloads this check by its
     * ticket id.
     */
    override fun initViews() {
        setBottomSheetEventListener("NAV_DEFAULT_CANCEL_EVENT", {
            presenter.loadCheckDetails(taxCheck.ticketId)
        })
    }

    /**
     * Builds the SelfEmployed component from the fragment's registered dependencies. The cast
     * fails with ClassCastException if the map holds something else under that key.
     */
    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[SelfEmployedComponent.Dependencies::class.java]
                as SelfEmployedComponent.Dependencies
        val component = DaggerSelfEmployedComponent(dependencies)
        navigator = Navigator()
        // The component's factory is cast without a check, so a provider of another presenter type
        // fails only when the presenter is obtained.
        @Suppress("UNCHECKED_CAST")
        presenterProvider = component.checkDetailsFactory as javax.inject.Provider<TaxCheckDetailsPresenter>
        basePresenterProvider = presenterProvider
        val context = component.dependencies.appContext()
        // checkNotNull throws IllegalStateException if the dependencies supply no application
        // context.
        moneyUtil = MoneyUtil(checkNotNull(context))
    }
}
