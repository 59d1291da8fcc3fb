/*
 * Hosts a task detail screen whose presenter chooses between several child screens shown as
 * swipeable tabs and a single screen with the tab strip hidden. onViewCreated hands the navigation
 * payload to the presenter and registers a page callback that reports each selected page back to
 * it. The presenter then calls showScreenChoice or openScreen, and both pass that same payload to
 * every child fragment. Toolbar clicks for the QR code and copy-task-id items go to the presenter.
 * onDestroyView detaches the tabs and unregisters the callback before the view goes away.
 */
package ru.renlero.flex.tasks.presentation.common.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.clipboard.copyToClipboard
import app.injection.DependencyProvider
import app.rx2.menuItemClicks
import app.rx2.viewBindingDelegate
import com.google.android.material.tabs.TabLayoutMediator
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.withPayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.databinding.FragmentTaskDetailBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

class TaskDetailFragment : MvpToolbarFragment<TaskDetailContract.TaskDetailView, TaskDetailPresenter>(),
    TaskDetailContract.TaskDetailView {

    /**
     * Held only while a view exists, so onDestroyView can detach it.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val binding: FragmentTaskDetailBinding by viewBindingDelegate(FragmentTaskDetailBinding::bind)

    override fun showScreenChoice(screens: Array<FragmentScreen>, payload: TasksNavGraphApi.TaskDetailScreen.Args) {
        // Titles are looked up by page position: position 0 gets the info title and position 1 the
        // detail title.
        val titles = arrayOf(R.string.fragment_task_detail_info_title,
                R.string.fragment_task_detail_detail_title)
        val fragments = screens.map { it.fragment.withPayload(payload) }.toTypedArray()

        // Child fragment manager plus view lifecycle ties the pages to this fragment's current
        // view, not to the fragment instance.
        binding.fragmentTaskDetailPager.adapter =
            TaskDetailPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
        tabLayoutMediator = TabLayoutMediator(binding.fragmentTaskDetailTabLayout,
                binding.fragmentTaskDetailPager
        ) { tab, position -> tab.setText(titles[position]) }.also {
            // Attaching syncs tab taps with pager swipes in both directions.
            it.attach()
        }
    }

    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)
            .get(TasksComponent.Dependencies::class.java) as TasksComponent.Dependencies
        with(TasksModule(dependencies)) {
            // Navigator and both presenter providers are set on this fragment;
            // basePresenterProvider gets the same provider so the base class resolves the same
            // presenter.
            navigator = Navigator()
            presenterProvider = commonTaskDetailPresenter as javax.inject.Provider<TaskDetailPresenter>
            basePresenterProvider = presenterProvider
        }
    }

    override fun openScreen(screen: FragmentScreen, payload: TasksNavGraphApi.TaskDetailScreen.Args) {
        // Single-page case: one fragment, and the tab strip is hidden instead of mediated.
        binding.fragmentTaskDetailPager.adapter = TaskDetailPagerAdapter(childFragmentManager,
            viewLifecycleOwner.lifecycle, arrayOf(screen.fragment.withPayload(payload)))
        binding.fragmentTaskDetailTabLayout.isGone = true
    }

    override fun setTitle(title: String) {
        runOnToolbar { it.title = title }
    }

    override val titleResId: Int? = R.string.fragment_task_detail_detail_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tasks, menu)

        // Items missing from the inflated menu are skipped; click subscriptions are added to the
        // view disposables.
        menu.findItem(R.id.actionQrCode)?.let { item ->
            item.menuItemClicks { presenter.onBarcodeClicked() }?.let {
                addViewDisposables(it)
            }
        }

        menu.findItem(R.id.actionCopyTaskId)?.let { item ->
            item.menuItemClicks { presenter.onCopyTaskIdClicked() }?.let {
                addViewDisposables(it)
            }
        }
    }

    override fun onDestroyView() {
        // Detaching and clearing lets a recreated view attach a fresh mediator, not one bound to
        // the old tab layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.fragmentTaskDetailPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets its arguments before any page callback can fire.
        presenter.setArguments(requirePayload())
        binding.fragmentTaskDetailPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override val layoutId: Int = R.layout.fragment_task_detail

    override fun activityFinish() {
        activity?.finish()
    }

    override fun showCopiedTaskId(taskId: String, feedbackMessage: String) {
        copyToClipboard(taskId, feedbackMessage, null)
    }

    /**
     * Built once with the fragment, so the instance registered in onViewCreated is the same one
     * unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            presenter.onPageSelected(position)
        }
    }

    /**
     * Fragments are built before the adapter, and createFragment returns the prebuilt instance at
     * that position.
     */
    private class TaskDetailPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragments: Array<Fragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    override fun showProgress() {
        // Starting progress makes the copy-task-id item visible.
        runOnToolbar {
            it.menu.findItem(R.id.actionCopyTaskId)?.isVisible = true
        }
    }

    override fun hideProgress() {
        // Ending progress makes the QR code item visible.
        runOnToolbar {
            it.menu.findItem(R.id.actionQrCode)?.isVisible = true
        }
    }
}
