/*
 * The view-model counterpart of the MVP toolbar fragment. It has the same host check in onAttach
 * and release in onDetach, and it also enables the menu, hides listed items and clears the title
 * on stop. All lifecycle and menu overrides are final, so subclasses customise only through
 * backEnabled, homeButtonVisible and isHomeButtonVisible. The home item forwards to the activity's
 * onBackPressed rather than to a fragment hook.
 */
package ru.renlero.flex.base.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.RouterViewModel

abstract class ToolbarViewModelFragment<VM : RouterViewModel> : BaseMvvmFragment<VM>() {
    private var toolbarHost: ToolbarConfigurable? = null
    var backEnabled = false
    /**
     * Renaming the JVM setter avoids a clash with setHomeButtonVisible(Boolean), which would
     * otherwise have the same JVM signature as the generated setter.
     */
    @set:JvmName("homeButtonVisible")
    var homeButtonVisible = true

    /**
     * This property is not open, so setHasOptionsMenu in onCreate always receives true.
     */
    val optionsMenuEnabled = true

    val hiddenMenuItemIds: List<Int> = emptyList()

    /**
     * Both the up arrow and the home button are switched together. Nothing happens without an
     * AppCompatActivity action bar.
     */
    fun setHomeButtonVisible(homeButtonVisible: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(homeButtonVisible)
            it.setHomeButtonEnabled(homeButtonVisible)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        toolbarHost = context as? ToolbarConfigurable
            ?: throw ClassCastException("$context must implement the ${ToolbarConfigurable::class.qualifiedName}")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(optionsMenuEnabled)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // A home press is handed to the activity's back handling.
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    final override fun onPrepareOptionsMenu(menu: Menu) {
        if (hiddenMenuItemIds.isEmpty()) return
        hiddenMenuItemIds.forEach { id ->
            menu.findItem(id)?.isVisible = false
        }
    }

    final override fun onResume() {
        super.onResume()
        // Goes through isHomeButtonVisible so that an override can compute the value. It is
        // applied again on every resume.
        setHomeButtonVisible(isHomeButtonVisible())
    }

    final override fun onStop() {
        super.onStop()
        setActionBarTitle(null)
    }

    open fun isHomeButtonVisible() = homeButtonVisible

    /**
     * The back-press result is whatever backEnabled holds, false unless a subclass sets it.
     */
    final override fun onBackPressed() = backEnabled

    final override fun onDetach() {
        super.onDetach()
        toolbarHost = null
    }

}
