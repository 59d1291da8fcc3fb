/*
 * Shows the self-registration welcome screen: four title-and-subtitle cells and a progress button.
 * onViewCreated first confirms that every required child view exists and throws if one is missing.
 * It then stores a ProgressButtonBinding, fills the cells and collects clicks on the button. A
 * click invokes and clears the AppHooks callbacks with one shared SelfRegistrationResult and then
 * navigates with Finish. The binding lives only until onDestroyView, and each resume asks the
 * helper for notification permission.
 */
package app.selfreg.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding2.ProgressButtonBinding
import app.config.AppHooks
import app.config.SelfRegistrationResult
import app.navigation2.NavigationCommand
import app.navigation2.navigate
import app.permissions.NotificationPermissionHelper
import app.view.createClickFlow
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.launchIn
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton
import ru.renlero.flex.selfreg.base.presentation.view.cell.TitleSubtitleCellView
import ui.BaseBrowserFragment

class WelcomeFragment : BaseBrowserFragment(R.layout.fragment_welcome) {
    /**
     * Created at construction with this fragment and used on every onResume.
     */
    val presenter = NotificationPermissionHelper(this)

    override fun canGoBack() = false

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so the helper runs each time the fragment
        // returns to the foreground.
        presenter.requestNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Id of the view looked up last, reported if that view is missing
        var missingId = R.id.button_login_action
        // The lookups are nested, so each one runs only if all the earlier ones succeeded.
        // missingId is advanced just before each lookup, so on failure it names the first absent
        // view. For example, if cellOne is absent, missingId holds R.id.cellOne when control falls
        // through to the throw.
        val progressButton = ViewBindings.findChildViewById<SelfRegProgressButton>(view, R.id.button_login_action)
        if (progressButton != null) {
            missingId = R.id.cellFour
            val cellFour = ViewBindings.findChildViewById<TitleSubtitleCellView>(view, R.id.cellFour)
            if (cellFour != null) {
                missingId = R.id.cellOne
                val cellOne = ViewBindings.findChildViewById<TitleSubtitleCellView>(view, R.id.cellOne)
                if (cellOne != null) {
                    missingId = R.id.cellThird
                    val cellThird = ViewBindings.findChildViewById<TitleSubtitleCellView>(view, R.id.cellThird)
                    if (cellThird != null) {
                        missingId = R.id.cellTwo
                        val cellTwo = ViewBindings.findChildViewById<TitleSubtitleCellView>(view, R.id.cellTwo)
                        if (cellTwo != null) {
                            missingId = R.id.included_appbar
                            // The app bar, toolbar container, toolbar and both titles are only
                            // checked for presence; the binding keeps no reference to them.
                            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.included_appbar) != null) {
                                missingId = R.id.layout_toolbar_content
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_toolbar_content) != null) {
                                    missingId = R.id.selfreg_toolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.selfreg_toolbar) != null) {
                                        missingId = R.id.transactions_title
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.transactions_title) != null) {
                                            missingId = R.id.welcome_title
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.welcome_title) != null) {
                                                // The cast requires the fragment root to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here even after every child
                                                // lookup succeeded.
                                                val newBinding = ProgressButtonBinding(
                                                    view as ConstraintLayout,
                                                    progressButton,
                                                    cellFour,
                                                    cellOne,
                                                    cellThird,
                                                    cellTwo
                                                )
                                                // Stored before setupViews and the click flow so
                                                // that the null check below finds it; onDestroyView
                                                // resets it.
                                                binding = newBinding

                                                setupViews(newBinding)

                                                // One result is created per view creation and shared
                                                // by every click.
                                                val r = SelfRegistrationResult(false)
                                                // This cannot be null right after the assignment;
                                                // the message guards binding use outside the
                                                // onCreateView to onDestroyView window.
                                                val currentBinding = binding
                                                    ?: throw IllegalStateException("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")
                                                (
                                                    currentBinding.progressButton
                                                        .createClickFlow {
                                                            val activity = requireActivity()
                                                            // Each hook is read, invoked if set, then cleared,
                                                            // so it fires at most once per assignment; a second
                                                            // click finds both hooks null and only navigates
                                                            // again.
                                                            AppHooks.registrationCallback?.invoke(r)
                                                            AppHooks.registrationCallback = null
                                                            AppHooks.activityCallback?.invoke(activity)
                                                            AppHooks.activityCallback = null

                                                            val fm = activity.supportFragmentManager
                                                            // Navigation runs after both hooks and carries the
                                                            // same result r.
                                                            fm.navigate(activity, NavigationCommand.Finish(result = r))
                                                        }).launchIn(
                                                    viewLifecycleOwner.lifecycleScope
                                                )
                                                // Only the path where every view was found returns
                                                // here and skips the throw.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns missingId into a readable
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Gives each of the four cells a fixed icon, title and subtitle; runs once per view creation,
     * before clicks are collected.
     */
    private fun setupViews(binding: ProgressButtonBinding) {
        with(binding) {
            cellOne.setIcon(R.mipmap.ic_alarm)
            cellOne.setTitle(R.string.fragment_welcome_cell_one_title)
            cellOne.setSubtitle(R.string.fragment_welcome_cell_one_subtitle)

            cellTwo.setIcon(R.mipmap.ic_coin_gold_comp_four_m)
            cellTwo.setTitle(R.string.fragment_welcome_cell_two_title)
            cellTwo.setSubtitle(R.string.fragment_welcome_cell_two_subtitle)

            cellThird.setIcon(R.mipmap.ic_support_m)
            cellThird.setTitle(R.string.fragment_welcome_cell_three_title)
            cellThird.setSubtitle(R.string.fragment_welcome_cell_three_subtitle)

            cellFour.setIcon(R.mipmap.ic_shield_checkmark_b_m)
            cellFour.setTitle(R.string.fragment_welcome_cell_four_title)
            cellFour.setSubtitle(R.string.fragment_welcome_cell_four_subtitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no view references outlive the destroyed view.
        binding = null
    }

    /**
     * Non-null only between a successful onViewCreated and the next onDestroyView.
     */
    var binding: ProgressButtonBinding? = null
}
