/*
 * Builds the settings screen by finding every required view in the inflated layout and wrapping
 * the ones it uses in a CellScreenBinding. Clicks are forwarded to the view model as ScreenEvent
 * values. The view model answers over two flows: uiEffects drives one-off actions (the logout
 * dialog, opening a URL, copying the account id), and uiState switches content, progress and
 * empty-state visibility. The binding field is shared by onViewCreated, the state collector and
 * onDestroyView, so state is only rendered while the view exists. Before Init is sent, a Custom
 * Tabs service connection is bound to prepare for opening links.
 */
package app.legal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding2.CellScreenBinding
import app.customtabs.CustomTabsBinder
import app.customtabs.EmptyCallback
import app.customtabs.WarmupConnection
import app.view.createClickFlow
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegButton
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton
import ru.renlero.flex.selfreg.base.presentation.view.cell.CellView
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import ui.BaseBrowserFragment
import ui.SnackbarState

internal class SettingsFragment : BaseBrowserFragment(R.layout.fragment_settings) {

    /**
     * The view model is scoped to the fragment, not to its view, so it outlives view recreation
     * while its flows are collected again on each onViewCreated.
     */
    internal val viewModel: LegalLinksViewModel by viewModels { FragmentViewModelFactory(this) }
    /**
     * Lazy, so requireContext runs only on the first copy, when the fragment is attached. The
     * string is then cached for the lifetime of the fragment instance.
     */
    private val copySnackbarTitle: String by lazy {
        requireContext().getString(R.string.fragment_settings_copy_snackbar_title)
    }

    /**
     * Non-null only from the end of onViewCreated until onDestroyView. The uiState collector
     * checks it with checkNotNull, which throws IllegalStateException when it is null.
     */
    private var binding: CellScreenBinding? = null

    override fun onDestroyView() {
        // Cleared before the super call so the fragment stops referencing the destroyed view
        // hierarchy. Collectors use the view lifecycle scope and are cancelled with the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout must be present, otherwise binding fails
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded only assert that the view exists, so a layout
        // without it fails at once with the resource name in the message.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.account_icon)
            ?: missingView(R.id.account_icon)
        val accountIdCopyBtn = ViewBindings.findChildViewById<SelfRegButton>(view, R.id.account_id_copy_btn)
            ?: missingView(R.id.account_id_copy_btn)
        val accountIdSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.account_id_subtitle)
            ?: missingView(R.id.account_id_subtitle)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.account_id_title)
            ?: missingView(R.id.account_id_title)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.account_title)
            ?: missingView(R.id.account_title)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agreement_title)
            ?: missingView(R.id.agreement_title)
        val appVersionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.app_version_title)
            ?: missingView(R.id.app_version_title)
        val buttonLogoutAction = ViewBindings.findChildViewById<SelfRegProgressButton>(view, R.id.button_logout_action)
            ?: missingView(R.id.button_logout_action)
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
            ?: missingView(R.id.content)
        val emptyStateView = ViewBindings.findChildViewById<SelfRegEmptyStateView>(view, R.id.empty_state_view)
            ?: missingView(R.id.empty_state_view)
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.included_appbar)
            ?: missingView(R.id.included_appbar)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_toolbar_content)
            ?: missingView(R.id.layout_toolbar_content)
        val licenceAgreementCell = ViewBindings.findChildViewById<CellView>(view, R.id.licence_agreement_cell)
            ?: missingView(R.id.licence_agreement_cell)
        val loadingState = ViewBindings.findChildViewById<ProgressView>(view, R.id.loading_state)
            ?: missingView(R.id.loading_state)
        val personDataAgreementCell = ViewBindings.findChildViewById<CellView>(view, R.id.person_data_agreement_cell)
            ?: missingView(R.id.person_data_agreement_cell)
        val selfregToolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.selfreg_toolbar)
            ?: missingView(R.id.selfreg_toolbar)
        val supportBtn = ViewBindings.findChildViewById<SelfRegButton>(view, R.id.support_btn)
            ?: missingView(R.id.support_btn)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.support_icon)
            ?: missingView(R.id.support_icon)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.support_subtitle)
            ?: missingView(R.id.support_subtitle)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.support_title)
            ?: missingView(R.id.support_title)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.transactions_title)
            ?: missingView(R.id.transactions_title)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
        // arguments are positional and must follow the order of the binding constructor.
        val viewBinding = CellScreenBinding(
            view as ConstraintLayout,
            accountIdCopyBtn,
            accountIdSubtitle,
            appVersionTitle,
            buttonLogoutAction,
            content,
            emptyStateView,
            licenceAgreementCell,
            loadingState,
            personDataAgreementCell,
            selfregToolbar,
            supportBtn
        )

        // A plain click listener, unlike the other controls, whose clicks go through
        // createClickFlow collected in the view lifecycle scope.
        accountIdCopyBtn.setOnClickListener {
            viewModel.handleEvent(ScreenEvent.CopyIdClicked)
        }
        // Toolbar navigation goes through the same back-pressed callback as system back.
        selfregToolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }

        // createClickFlow returns a flow that invokes the block. launchIn ties its collection to
        // the view lifecycle, so it stops when the view is destroyed.
        buttonLogoutAction.createClickFlow {
            viewModel.handleEvent(ScreenEvent.LogoutClicked)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        supportBtn.createClickFlow {
            viewModel.handleEvent(ScreenEvent.SupportClicked)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        licenceAgreementCell.createClickFlow {
            viewModel.handleEvent(ScreenEvent.LicenceAgreementClicked)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        personDataAgreementCell.createClickFlow {
            viewModel.handleEvent(ScreenEvent.PersonDataAgreementClicked)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Assigned before the uiState collector is launched, so that collector finds a non-null
        // binding on its first emission.
        binding = viewBinding

        // Bind to the Chrome custom tabs service in advance
        val context = requireContext()
        // The connection and callback live on CustomTabsBinder and are created only when unset, so
        // later screens reuse the existing instances.
        if (CustomTabsBinder.connection == null) {
            CustomTabsBinder.connection = WarmupConnection()
        }
        if (CustomTabsBinder.callback == null) {
            CustomTabsBinder.callback = EmptyCallback()
        }
        val connection = checkNotNull(CustomTabsBinder.connection)
        // The application context is used because the connection keeps this context after this
        // fragment's view is gone.
        connection.context = context.applicationContext
        // Targets the Custom Tabs service action. setPackage limits resolution to the Chrome
        // package.
        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        if (!TextUtils.isEmpty("com.android.chrome")) {
            intent.setPackage("com.android.chrome")
        }
        // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps the
        // binding from raising the service process priority. The bind call runs on every
        // onViewCreated.
        context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)

        // flowWithLifecycle collects effects only while the view is at least STARTED, and resumes
        // collection each time it returns to that state.
        viewModel.uiEffects
            .onEach { action: UiAction ->
                when (action) {
                    // The Empty action opens the logout confirmation dialog. Only confirming it
                    // sends LogoutConfirmed.
                    UiAction.Empty -> showLogoutDialog()
                    is UiAction.OpenWebview -> openUrl(action.url)
                    is UiAction.ShowSnackbar -> {
                        val id: String = action.userId
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The account id is used both as the clip label and as the copied text.
                        val clip = ClipData.newPlainText(id, id)
                        clipboard.setPrimaryClip(clip)
                        snackbarProvider.showSnackbar(SnackbarState(message = copySnackbarTitle))
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted state overwrites the visibility of all three areas, so the latest state
        // fully determines what is shown.
        viewModel.uiState
            .onEach { uiState: UiState ->
                val binding = checkNotNull(this.binding) {
                    "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()"
                }
                when (uiState) {
                    is UiState.Loaded -> {
                        val uiModel: UiModel = uiState.uiModel
                        with(binding) {
                            accountIdSubtitle.text = uiModel.accountId
                            // Formats the app version into a string resource, so the surrounding
                            // wording comes from resources.
                            appVersionTitle.text = getString(
                                R.string.fragment_settings_app_version_title,
                                uiModel.appVersion
                            )
                            content.isVisible = true
                            loadingState.isVisible = false
                            emptyStateView.isVisible = false
                        }
                    }

                    // Shows progress and hides content and the empty state. Both branches hide the
                    // empty state, so nothing here ever shows it.
                    UiState.Idle -> {
                        binding.progressView.isVisible = true
                        binding.emptyStateView.isVisible = false
                        binding.contentLayout.isVisible = false
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent last, after the listeners and collectors have been set up in this method.
        viewModel.handleEvent(ScreenEvent.Init)
    }

    /**
     * setCancelable(false) means only the two buttons close the dialog. The negative button has a
     * null listener and just dismisses.
     */
    private fun showLogoutDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored).apply {
            setCancelable(false)
            setMessage(R.string.dialog_logout_confirmation_description)
            setNegativeButton(R.string.dialog_logout_confirmation_negative_btn, null)
            setPositiveButton(R.string.dialog_logout_confirmation_positive_btn) { _, _ ->
                viewModel.handleEvent(ScreenEvent.LogoutConfirmed)
            }
        }
        dialog.show()
    }

    /**
     * Returns true unconditionally to BaseBrowserFragment.
     */
    override fun canGoBack() = true
}
