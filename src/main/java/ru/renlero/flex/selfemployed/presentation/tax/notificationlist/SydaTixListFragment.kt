/*
 * Shows notifications as a paged list in a RecyclerView, with at most one trailing status row
 * (progress or paging error) that the presenter switches through the two showProgress overloads.
 * The adapter's mutable item list is the shared state: the view methods edit it in place and send
 * the matching notify call. Scrolling asks the presenter to load more and reports visible new
 * notifications. The presenter then returns the updated models through setNotificationsAsViewed.
 * Every view method reads the adapter, so each must run after onViewCreated.
 */
package ru.renlero.flex.selfemployed.presentation.tax.notificationlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.decoration.DrawableDividerDecoration
import app.injection.getFragmentDependencies
import app.recycler.StickyHeaderDecoration
import app.scroll.ScrollEndListener
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.selfemployed.databinding.FragmentSydaTixListBinding
import ru.renlero.flex.selfemployed.domain.model.SydaTix
import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent
import ru.renlero.flex.selfemployed.injection.SelfEmployedComponent
import sydatix.SydaTixAdapter
import sydatix.SydaTixItem
import sydatix.SydaTixMainViewHolder

class SydaTixListFragment : MvpToolbarFragment<SydaTixListView, SydaTixListPresenter>(), SydaTixListView {

    private val binding by viewBindingDelegate(FragmentSydaTixListBinding::bind)
    /**
     * Assigned in onViewCreated; any view callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SydaTixAdapter

    // Injects the navigator and the presenter providers
    override fun initNavigator() {
        // The dependencies are looked up by class key, and the cast to a non-null type fails if no
        // entry exists.
        val dependencies = getFragmentDependencies()[SelfEmployedComponent.Dependencies::class.java] as SelfEmployedComponent.Dependencies
        val component = DaggerSelfEmployedComponent(dependencies)
        navigator = Navigator()
        // Both presenter provider fields are set to the same provider, taken from the component's
        // factory by an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        presenterProvider = component.notificationListFactory as javax.inject.Provider<SydaTixListPresenter>
        basePresenterProvider = presenterProvider
    }

    /**
     * Acts only when the last row is ProgressItem: on error it is replaced in place, so its index
     * stays the same; otherwise it is removed. A trailing notification or error row is left as it
     * is.
     */
    override fun showProgress(withError: Boolean) {
        val data = adapter.items
        if (data.lastOrNull() is SydaTixItem.ProgressItem) {
            val lastIndex = data.lastIndex
            if (withError) {
                data[lastIndex] = SydaTixItem.PagingErrorItem
                adapter.notifyItemChanged(lastIndex)
            } else {
                data.removeAt(lastIndex)
                adapter.notifyItemRemoved(lastIndex)
            }
        }
    }

    /**
     * With 5 notifications and no status row, ProgressItem is added at index 5. An existing
     * progress row is left alone, and an error row is turned back into progress.
     */
    override fun showProgress() {
        val data = adapter.items
        val item = data.lastOrNull()
        val lastIndex = data.lastIndex
        when (item) {
            is SydaTixItem.NotificationItem,
            null -> {
                data.add(SydaTixItem.ProgressItem)
                adapter.notifyItemInserted(data.lastIndex)
            }
            SydaTixItem.ProgressItem -> {
            }
            SydaTixItem.PagingErrorItem -> {
                data[lastIndex] = SydaTixItem.ProgressItem
                adapter.notifyItemChanged(lastIndex)
            }
        }
    }

    override fun showNotificationPage(notifications: List<SydaTix>) {
        adapter.addItems(ArrayList(notifications.map(SydaTixItem::NotificationItem)))
    }

    override fun setNotificationsAsViewed(notifications: List<SydaTix>) {
        // Entries are removed once matched, so each update goes to the first row with that id. For
        // duplicate ids in the input, the last one wins.
        val notificationMap = notifications.associateBy { it.id }.toMutableMap()
        adapter.items.forEachIndexed { index, item ->
            if (notificationMap.isEmpty()) {
                // This is a non-local return from the inline forEachIndexed, so it ends the whole
                // method once every update has been applied.
                return
            }
            if (item is SydaTixItem.NotificationItem) {
                val updated = notificationMap[item.notification.id]
                if (updated != null) {
                    item.notification = updated
                    notificationMap.remove(updated.id)
                    // The payload lets the view holder do a partial rebind instead of a full one.
                    adapter.notifyItemChanged(index, SydaTixMainViewHolder.ViewedPayload)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.tax_notification_list_title)
        adapter = SydaTixAdapter()
        adapter.retryAction = presenter::onRetryNextPageClick
        binding.recyclerNotification.apply {
            adapter = this@SydaTixListFragment.adapter
            addItemDecoration(StickyHeaderDecoration(this@SydaTixListFragment.adapter))
            addItemDecoration(DrawableDividerDecoration(requireContext(), dividerHeight = 1, skipLast = false))
            // A second scroll listener runs on every scroll event, so a row that stays visible can
            // be submitted again until its isNew flag clears.
            addOnScrollListener(ScrollEndListener(presenter::loadIfEmpty))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    markVisibleNotificationsViewed(recyclerView)
                }
            })
        }
    }

    private fun markVisibleNotificationsViewed(recyclerView: RecyclerView) {
        // The cast throws unless the RecyclerView uses a LinearLayoutManager.
        val llm = recyclerView.layoutManager as LinearLayoutManager
        (llm.findFirstVisibleItemPosition()..llm.findLastVisibleItemPosition())
            .asSequence()
            .filter {
                // When no row is visible, both positions are NO_POSITION (-1), so the range holds
                // only -1 and this filter drops it.
                it != RecyclerView.NO_POSITION
            }
            .map(adapter::getItem)
            .filterIsInstance<SydaTixItem.NotificationItem>()
            .map { it.notification }
            .filter { it.isNew }
            .forEach {
                presenter.submitNotification(it)
            }

    }

    override val layoutId: Int get() = R.layout.fragment_tax_notification_list

    override val titleResId: Int? get() = R.string.tax_notification_list_title
}
