/*
 * Hosts the consent page inside the sign-in host, taking its view model from the host activity's
 * flow module. The page is fetched only while the view model holds none, so a recreated fragment
 * reuses a page it already loaded. While the view is started, the page state redraws the title,
 * the permission rows and the buttons. Permission results are written into two answer holders
 * before a consent action is launched with them, and a non-null finish event sends the flow
 * session back.
 */
package elrerel.flow

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import di2.DiModuleProvider
import kotlinx.coroutines.launch
import ru.renlero.flex.R

/**
 * The sign-in flow's operator consent page: its title, the permissions it asks for and its two buttons. The primary
 * button asks the system for the phone's call log and state, and each answer goes to the page's action as a consent
 * ([SaveConsentAction]); the secondary one takes the page's other way; an ended page leaves the flow's page.
 */
class ElreRelFragment : Fragment(R.layout.galronex_fragment_elrerel) {
    lateinit var viewModel: ElreRelViewModel

    /**
     * There is one answer holder per requested permission: readHistory for READ_CALL_LOG and
     * manage for READ_PHONE_STATE. The same instances are overwritten on each result.
     */
    private val readHistory = BaseViewHolder()
    private val manage = BaseViewHolder()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * activity result API requires.
     */
    private val permissions = registerForActivityResult(RequestMultiplePermissions()) { granted ->
        readHistory.allowed = granted[Manifest.permission.READ_CALL_LOG] == true
        readHistory.declined = !readHistory.allowed
        manage.allowed = granted[Manifest.permission.READ_PHONE_STATE] == true
        manage.declined = !manage.allowed
        // Runs in the fragment's scope rather than the view's, so the action outlives the view but
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launch { SaveConsentAction(readHistory, manage, viewModel)() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory passes the saved-state handle to the host's flow module; the host activity
        // must implement DiModuleProvider.
        viewModel = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                (requireActivity() as DiModuleProvider).diComponent().createSettingsViewModel(handle) as T
        })[ElreRelViewModel::class.java]
        if (viewModel.dtoState.value == null) lifecycleScope.launch { FetchElreRelAction(viewModel)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = ViewCompat.requireViewById<TextView>(view, R.id.elreRelTitle)
        val rows = ViewCompat.requireViewById<LinearLayout>(view, R.id.elreRelPermissions)
        val primary = ViewCompat.requireViewById<Button>(view, R.id.elreRelPrimaryButton)
        val secondary = ViewCompat.requireViewById<Button>(view, R.id.elreRelSecondaryButton)
        // Both permissions go in one system request, and the callback above receives both answers
        // together.
        primary.setOnClickListener { permissions.launch(arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)) }
        secondary.setOnClickListener { lifecycleScope.launch { HandleSecondaryButtonAction(viewModel)() } }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes from the flows'
            // current values when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dtoState.collect { dto ->
                        title.text = dto?.title?.text?.text?.toString()
                        // Rows are rebuilt from scratch for each emitted page, so a page with
                        // fewer permissions leaves no stale rows.
                        rows.removeAllViews()
                        dto?.permissions?.forEach { rows.addView(TextView(view.context).apply { text = it.text.text.toString() }) }
                        primary.text = dto?.primaryButton?.text?.toString()
                        // A null page hides both buttons and clears the title.
                        primary.isVisible = dto?.primaryButton != null
                        secondary.text = dto?.secondaryButton?.text?.toString()
                        secondary.isVisible = dto?.secondaryButton != null
                    }
                }
                // As a StateFlow, finishEvent replays its current value to each new collection;
                // null means no finish has been posted.
                launch { viewModel.finishEvent.events.collect { if (it != null) viewModel.session.back() } }
            }
        }
    }
}
