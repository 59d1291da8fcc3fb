/*
 * Base for MVP fragments that configure a toolbar and app bar owned by the hosting activity.
 * onAttach requires the context to implement ToolbarConfigurable and keeps it until onDetach. The
 * toolbar and app bar helpers hand their lambdas to that host. Action bar visibility goes through
 * the activity's support action bar instead, and onResume reapplies it from actionBarShown.
 * Options menu support is switched on in onCreate, listed items are hidden in
 * onPrepareOptionsMenu, and the home item is routed to onHomeUpPressed. setBlockMode ties the
 * result of onBackPressed to action bar visibility.
 */
package ru.renlero.flex.base.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.appbar.AppBarLayout
import app.rx2.DrawableUtils
import javax.inject.Provider
import app.support.FragmentResources
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView

abstract class MvpToolbarFragment<V : BaseContractView, P : BaseContractPresenter<V>> : BaseMvpFragment<V, P>() {

    /**
     * Set in onAttach and cleared in onDetach. While it is null, runOnToolbar and runOnAppBar
     * silently drop their actions.
     */
    private var toolbarHost: ToolbarConfigurable? = null

    /**
     * Read in every onResume, so a value changed while paused takes effect on the next resume.
     */
    open var actionBarShown = true

    /**
     * Read only in onCreate, so changing it after that does not alter setHasOptionsMenu.
     */
    open var optionsMenuEnabled = true

    /**
     * Ids are hidden each time the menu is prepared. An id that is not in the menu is skipped
     * because findItem returns null.
     */
    open var hiddenMenuItems: List<Int> = emptyList()

    open var blocked = false
    /**
     * For example, setBlockMode(true) makes onBackPressed return true, keeps the bar hidden on
     * later resumes, and hides it at once. setBlockMode(false) reverses all three.
     */
    fun setBlockMode(isBlock: Boolean) {
        blocked = isBlock
        actionBarShown = !isBlock
        setActionBarVisible(!isBlock)
    }

    /**
     * toolbarPresenterProvider reads and writes this same field, so assigning either one sets
     * both. Reading it before any assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var presenterProvider: Provider<P>

    /** The toolbar's presenter: the screen's own. */
    var toolbarPresenterProvider: Provider<P>
        get() = presenterProvider
        set(value) { presenterProvider = value }

    /**
     * Returning Empty means view models created through this fragment's defaults get no extras at
     * all, including no arguments from the fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private fun hideMenuItems(menu: Menu) = if (hiddenMenuItems.isEmpty()) Unit else {
        hiddenMenuItems.forEach { id ->
            menu.findItem(id)?.isVisible = false
        }
    }

    fun runOnAppBar(action: (AppBarLayout) -> Unit) {
        // The host decides when the action runs. With no host attached, the call is dropped.
        toolbarHost?.setAppBarListener(action)
    }

    fun runOnToolbar(action: (Toolbar) -> Unit) {
        toolbarHost?.setToolbarListener(action)
    }

    /**
     * Goes through the activity rather than toolbarHost. It does nothing unless the activity is an
     * AppCompatActivity with a support action bar.
     */
    private fun runOnActionBar(action: (ActionBar) -> Unit) {
        (activity as? AppCompatActivity)?.supportActionBar?.let(action)
    }

    fun setToolbarNavigationIcon(@DrawableRes iconId: Int) {
        // The icon is set to whatever drawableOrNull returns for the id, so it may be set to null.
        runOnToolbar { it.navigationIcon = FragmentResources.drawableOrNull(this, iconId) }
    }

    fun setToolbarTitle(@StringRes titleId: Int) = runOnToolbar { it.setTitle(titleId) }

    open fun onViewReady() {}

    fun clearToolbarMenu() {
        runOnToolbar { it.menu.clear() }
    }

    fun tintNavigationIcon(@ColorRes colorId: Int) {
        // If colorOrNull yields null, nothing is sent to the toolbar. The same applies to the
        // other colour setters below.
        FragmentResources.colorOrNull(this, colorId)?.let { color ->
            runOnToolbar { DrawableUtils.tint(it.navigationIcon, color) }
        }
    }

    fun setToolbarSubtitleColor(@ColorRes colorId: Int) {
        FragmentResources.colorOrNull(this, colorId)?.let { color ->
            runOnToolbar { it.setSubtitleTextColor(color) }
        }
    }

    fun setToolbarTitleColor(@ColorRes colorId: Int) {
        FragmentResources.colorOrNull(this, colorId)?.let { color ->
            runOnToolbar { it.setTitleTextColor(color) }
        }
    }

    fun setToolbarBackgroundTint(@ColorRes colorId: Int) {
        FragmentResources.colorOrNull(this, colorId)?.let { color ->
            runOnToolbar { DrawableUtils.tint(it.background, color) }
        }
    }

    fun setActionBarVisible(visible: Boolean) {
        runOnActionBar {
            if (visible) it.show() else it.hide()
            // This is set after show or hide, so it applies to the next change. After a show, the
            // next hide animates; after a hide, the next show does not.
            it.setShowHideAnimationEnabled(visible)
        }
    }

    /**
     * By default a home/up press calls showRetry; subclasses override this to change it.
     */
    open fun onHomeUpPressed() {
        showRetry()
    }

    fun setAppBarElevation(@DimenRes dimenId: Int) {
        // getDimension converts the dimension resource to pixels using the app bar's own
        // resources.
        runOnAppBar { it.elevation = it.resources.getDimension(dimenId) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement ToolbarConfigurable fails at once with
        // ClassCastException.
        toolbarHost = context as? ToolbarConfigurable
            ?: throw ClassCastException("$context must implement the ${ToolbarConfigurable::class.qualifiedName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(optionsMenuEnabled)
    }

    override fun onDetach() {
        super.onDetach()
        toolbarHost = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is consumed here by returning true. Every other item goes to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            onHomeUpPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        hideMenuItems(menu)
    }

    override fun onResume() {
        super.onResume()
        // Reapplying on each resume restores this fragment's setting if another screen changed the
        // bar while this one was paused.
        setActionBarVisible(actionBarShown)
    }

    override fun onStop() {
        super.onStop()
        // The action bar title is cleared each time the fragment stops.
        setActionBarTitle(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady runs only after the superclass has finished its own onViewCreated work.
        onViewReady()
    }

    /**
     * Returns the blocked flag that setBlockMode maintains.
     */
    override fun onBackPressed() = blocked
}
