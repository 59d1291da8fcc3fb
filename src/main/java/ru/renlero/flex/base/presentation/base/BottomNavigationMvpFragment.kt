/*
 * Host fragment that shows one child fragment per bottom navigation tab inside main_content. Tabs
 * are registered with addScreen. A tab selection assigns chosenMenuItemId, whose observable
 * delegate calls switchFragment. switchFragment saves the outgoing tab's state in a FragmentHolder
 * and replaces the container with the incoming tab's fragment, restoring that fragment's saved
 * state if it is not yet added. The per-tab states are written into the instance-state Bundle
 * under menu-id strings and read back in onViewCreated. Tab selections are observed only between
 * onResume and onPause.
 */
package ru.renlero.flex.base.presentation.base

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomnavigation.BottomNavigationView
import ui.navigation.itemSelections
import app.navigation3.FragmentHolder
import ru.renlero.flex.R
import ru.renlero.flex.base.databinding.FragmentBaseBottomNavigationBinding
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import app.rx2.viewBindingDelegate
import kotlin.properties.Delegates
import kotlin.LazyThreadSafetyMode

abstract class BottomNavigationMvpFragment<V : BaseContractView, P : BaseContractPresenter<V>> : BaseMvpFragment<V, P>() {

    companion object {
        /**
         * Key of the nested Bundle that holds the per-tab saved states.
         */
        private const val FRAGMENTS_STATES_KEY = "KEY_FRAGMENTS_STATES"
    }

    @get:IdRes
    abstract val initialMenuItemId: Int

    override val childFragmentContainerId: Int? get() = R.id.main_content

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bottomNavigationView: BottomNavigationView
        private set

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    private val binding: FragmentBaseBottomNavigationBinding by viewBindingDelegate(FragmentBaseBottomNavigationBinding::bind)

    /**
     * Created on first use; the NONE mode does no synchronisation.
     */
    private val fragmentStateStore: FragmentHolder by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHolder(childFragmentManager)
    }

    /**
     * Starts at NO_ID; every assignment calls switchFragment, which ignores a value equal to the
     * old one.
     */
    @get:IdRes
    private var chosenMenuItemId: Int by Delegates.observable(View.NO_ID) { _, old, new ->
        switchFragment(old, new)
    }

    /**
     * Maps a menu item id to the pair of the screen's tag and the screen.
     */
    private val screens: SparseArray<Pair<String, FragmentScreen>> = SparseArray()

    override val layoutId: Int
        get() = R.layout.fragment_base_bottom_navigation

    /**
     * Добавляет [screen] в качестве обрабатываемого нижней навигацией экрана.
     * При выборе [menuItemId] в [bottomNavigationView] отображается именно эта [screen].
     */
    fun addScreen(screen: FragmentScreen, @IdRes menuItemId: Int) {
        // A duplicate menu id is ignored, so the first registration wins.
        if (screens.indexOfKey(menuItemId) >= 0) return
        screens.put(menuItemId, screen.tag to screen)
    }

    /**
     * Скрывает [bottomNavigationView].
     */
    fun hideNavigation() {
        bottomNavigationView.visibility = View.GONE
    }

    /**
     * Показывает [bottomNavigationView].
     */
    fun showNavigation() {
        bottomNavigationView.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The visible tab is saved first so that its latest state is included in the store.
        saveFragmentState(chosenMenuItemId)
        // Состояния фрагментов сохраняются под строковыми ключами из id пунктов меню
        val statesBundle = Bundle()
        val states = fragmentStateStore.savedStates
        for (i in 0 until states.size()) {
            // Integer menu ids become string keys, for example 2131 becomes "2131", and are parsed
            // back with toInt on restore.
            statesBundle.putParcelable(states.keyAt(i).toString(), states.valueAt(i))
        }
        outState.putParcelable(FRAGMENTS_STATES_KEY, statesBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getBundle(FRAGMENTS_STATES_KEY)?.run {
            val states = fragmentStateStore.savedStates
            // Restored states replace any that are already held.
            states.clear()
            for (key in keySet()) {
                states.put(key.toInt(), getParcelable<Fragment.SavedState>(key))
            }
        }

        bottomNavigationView = binding.rootNavView
        // Selects the initial tab in the view.
        bottomNavigationView.selectedItemId = initialMenuItemId
    }

    /**
     * Слушает сообщения [bottomNavigationView] о выборе определённой вкладки.
     */
    override fun onResume() {
        super.onResume()
        // The subscription is cleared in onPause, so selections made while paused do not switch
        // tabs.
        bottomNavigationView.run {
            itemSelections()
                .subscribe { menuItem -> chosenMenuItemId = menuItem.itemId }
                .disposeOnPause()
        }
    }

    fun getRootView(): RelativeLayout = binding.root

    private fun switchFragment(previousItem: Int, newItem: Int) {
        if (previousItem != newItem) {
            // Selecting an id that was never registered through addScreen throws.
            if (screens[newItem] == null) {
                throw IllegalStateException("No fragment provided for id: $newItem")
            }

            val (tag, fragmentScreen) = screens[newItem]
            // An existing fragment with the tab's tag is reused; otherwise the screen supplies
            // one.
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: fragmentScreen.fragment

            // The outgoing fragment is saved before replace removes it from the container.
            saveFragmentState(previousItem)
            // Восстанавливает сохранённое состояние вкладки, если фрагмент ещё не добавлен
            val savedState = fragmentStateStore.savedStates[newItem]
            // Android allows setInitialSavedState only on a fragment that is not added.
            if (savedState != null && !fragment.isAdded) {
                fragment.setInitialSavedState(savedState)
            }
            childFragmentManager.commit {
                // childFragmentContainerId always returns main_content here, so the !! does not
                // throw.
                replace(childFragmentContainerId!!, fragment, tag)
            }
        }
    }

    private fun saveFragmentState(@IdRes menuId: Int) {
        // NO_ID, as on the first switch, or an unregistered id has nothing to save.
        if (menuId == View.NO_ID || screens.indexOfKey(menuId) < 0) return
        childFragmentManager.findFragmentByTag(screens[menuId].first)?.run {
            // saveFragmentInstanceState is called only for a fragment that is currently added to
            // this manager.
            if (isAdded) {
                fragmentStateStore.savedStates.put(
                    menuId,
                    fragmentStateStore.fragmentManager.saveFragmentInstanceState(this)
                )
            }
        }
    }

}
