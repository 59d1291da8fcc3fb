/*
 * Shows the self-employed tax checks screen by swapping one container between loading, no-INN, INN
 * or phone binding, phone approval and check-list views, according to the state the presenter
 * pushes through showState. The presenter and MoneyUtil come from a Dagger component built in
 * initNavigator. A fresh list adapter is built in onStart and emptied in onStop, so list updates
 * are expected between those two calls. Pages of checks are appended by showChecksList, and
 * showProgress and setProgress switch the list's trailing slot between error and empty items.
 * Toolbar menu items stay hidden except in the bound check-list state.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.LinkedList

import dagger.internal.Preconditions
import app.recycler.StickyHeaderDecoration
import app.injection.findDependencies
import app.rx2.clicks2
import app.rx2.clicks
import app.rx2.firstDayOfMonth
import app.rx2.layoutInflater
import app.rx2.openMarketInApp
import app.rx2.openMarketInBrowser
import app.rx2.viewBindingDelegate
import app.di.factory2.MoneyUtil
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import ru.renlero.flex.selfemployed.databinding.FragmentTaxCheckListBinding
import ru.renlero.flex.selfemployed.databinding.ViewTaxCheckListBinding
import ru.renlero.flex.selfemployed.databinding.ViewSydaTixIconBinding
import ru.renlero.flex.selfemployed.databinding.ViewTaxPhoneApprovingBinding
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ru.renlero.flex.selfemployed.injection.SelfEmployedComponent
import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent as SelfEmployedComponentImpl
import ru.renlero.flex.selfemployed.presentation.tax.checklist.view.TaxPhoneUnboundView
import app.scroll.ScrollEndListener
import app.selfemployed.ui.TaxCheckListAdapter
import app.selfemployed.ui.TaxCheckListItem
import app.prilazo.TaxInnUnboundView

internal class TaxCheckListFragment :
    MvpToolbarFragment<TaxCheckListViewState, TaxCheckListPresenter>(),
    TaxCheckListViewState {

    companion object {
        private val screenName = "tax_list_screen"
    }

    /**
     * Set in initNavigator and handed to the adapter that onStart creates.
     */
    lateinit var moneyUtil: MoneyUtil

    override val layoutId: Int get() = R.layout.fragment_tax_check_list

    override val titleResId: Int? get() = R.string.fragment_tax_check_list_title

    override val screenName: String? get() = TaxCheckListFragment.screenName

    private val binding by viewBindingDelegate(FragmentTaxCheckListBinding::bind)

    /**
     * Rebuilt on each onStart and reused by every check-list view inflated afterwards; touching it
     * before the first onStart throws, because it is lateinit.
     */
    private lateinit var checkListAdapter: TaxCheckListAdapter

    override fun initNavigator() {
        // The cast dependencies feed the generated component, which supplies both the presenter
        // provider and the application context used below.
        val dependencies = findDependencies().get(SelfEmployedComponent.Dependencies::class.java)
            as SelfEmployedComponent.Dependencies
        val component = SelfEmployedComponentImpl(dependencies)
        navigator = Navigator()

        @Suppress("UNCHECKED_CAST")
        presenterProvider = component.checklistPresenterFactory as javax.inject.Provider<TaxCheckListPresenter>
        basePresenterProvider = presenterProvider
        val context = component.dependencies.appContext()
        // Throws early if the component hands back a null context, before MoneyUtil is built from
        // it.
        Preconditions.checkNotNullFromComponent(context)
        moneyUtil = MoneyUtil(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the screen arguments from the navigation payload to the presenter once per
        // onCreate.
        presenter.openTaxCheckScreen(requirePayload<SelfEmployedNavGraphApi.TaxCheckScreen.Args>())
    }

    override fun showState(state: TaxCheckListState, phone: String?) {
        // Menu items are hidden first for every state; only BOUND turns them back on, inside
        // showCheckListView.
        setToolbarMenuVisible(false)
        when (state) {
            TaxCheckListState.LOADING -> showLoadingView()
            TaxCheckListState.NO_INN -> showNoInnView()
            TaxCheckListState.BY_INN_UNBOUND -> showConnectState()
            TaxCheckListState.BY_INN_UNBOUND_LOADING -> showLoadingState()
            TaxCheckListState.BY_INN_IN_PROGRESS -> showApprovingState()
            TaxCheckListState.BY_PHONE_UNBOUND -> showPhoneConnectState(phone)
            // The phone LOADING and IN_PROGRESS states require a non-null phone and throw on null,
            // whereas BY_PHONE_UNBOUND accepts null.
            TaxCheckListState.BY_PHONE_UNBOUND_LOADING -> showPhoneLoadingState(phone!!)
            TaxCheckListState.BY_PHONE_IN_PROGRESS -> showPhoneApprovingView(phone!!)
            TaxCheckListState.BOUND -> showCheckListView()
            TaxCheckListState.BOUND_LOADING -> showLoadingView()
        }
    }

    override fun showChecksList(checks: List<TaxCheck>) {
        val adapterItems = LinkedList<TaxCheckListItem>()
        if (checks.isNotEmpty()) {
            // Each check is compared with the next one by month; for checks on Mar 5, Mar 20 and
            // Apr 2 the flags come out false, true, false, so a separator follows the last March
            // check.
            for (i in 0 until checks.size - 1) {
                val first = checks[i]
                val second = checks[i + 1]
                val needSeparator = first.paymentDate.firstDayOfMonth() != second.paymentDate.firstDayOfMonth()
                adapterItems.add(TaxCheckListItem.TaxCheckItem(first, needSeparator))
            }
            // The last check has no following check, so it never gets a separator.
            adapterItems.add(TaxCheckListItem.TaxCheckItem(checks.last(), false))
            checkListAdapter.addItems(adapterItems)
        }
        // Runs even for an empty page, so the empty label reflects all accumulated items, not just
        // this page.
        view?.findViewById<View>(R.id.check_list_empty_label)?.isVisible =
            checkListAdapter.items.none { it is TaxCheckListItem.TaxCheckItem }
    }

    override fun showProgressDialog() {
        context?.sendBroadcast(Intent("SHOULD_SILENT_LOGOUT_EVENT"))
    }

    override fun showCount(count: String) {
        runOnToolbar { toolbar ->
            toolbar.menu.findItem(R.id.menu_tax_check_list_notifications)?.let { item ->
                ViewSydaTixIconBinding.inflate(this.layoutInflater).apply {
                    // An empty count hides the new-items indicator and leaves the count text as
                    // inflated.
                    taxNotificationsNewIndicator.isVisible = count.isNotEmpty()
                    count.takeIf { it.isNotEmpty() }?.let { count -> taxNotificationsCount.text = count }
                }.root.apply {
                    clicks { presenter.openNotifications() }
                    // A new action view replaces the old one on every call, and its click goes to
                    // the same presenter action as the menu item.
                    item.actionView = this
                }
            }
        }
    }

    override fun showProgress() {
        val items = checkListAdapter.items
        val lastItem = items.lastOrNull()
        val lastIndex = items.lastIndex
        when {
            // The trailing slot cycles: EmptyItem becomes ErrorItem in place, while a list ending
            // in a check, a LoadingItem or nothing gets an ErrorItem appended; an existing
            // trailing ErrorItem is left alone.
            lastItem == TaxCheckListItem.EmptyItem -> {
                items[lastIndex] = TaxCheckListItem.ErrorItem
                checkListAdapter.notifyItemChanged(lastIndex)
            }

            lastItem == null || lastItem is TaxCheckListItem.TaxCheckItem || lastItem is TaxCheckListItem.LoadingItem -> {
                items.add(TaxCheckListItem.ErrorItem)
                // On an empty list lastIndex is -1, so the insert lands at position 0.
                checkListAdapter.notifyItemInserted(lastIndex + 1)
            }
        }
    }

    override fun setProgress(hasError: Boolean) {
        val items = checkListAdapter.items
        val lastItem = items.lastOrNull()
        // Acts only when the last item is the ErrorItem placed by showProgress; otherwise the list
        // is untouched.
        if (lastItem != null && lastItem is TaxCheckListItem.ErrorItem) {
            val lastIndex = items.lastIndex
            if (hasError) {
                // With hasError the trailing slot becomes EmptyItem, which a later showProgress
                // turns back into ErrorItem in place; without it the slot is removed.
                items[lastIndex] = TaxCheckListItem.EmptyItem
                checkListAdapter.notifyItemChanged(lastIndex)
            } else {
                items.removeAt(lastIndex)
                checkListAdapter.notifyItemRemoved(lastIndex)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The result is the presenter's hasPhone flag, passed straight back to the base fragment's
        // back handling.
        return presenter.hasPhone()
    }

    private fun getFirstChildView(): View? = binding.selfEmployedViewContainer.getChildAt(0)

    private fun showStaticView(viewId: Int): View {
        binding.selfEmployedViewContainer.removeAllViews()
        val container = binding.selfEmployedViewContainer
        // With attach set to true, inflate returns the container itself rather than the inflated
        // layout.
        return container.layoutInflater.inflate(viewId, container, true) as View
    }

    private fun showLoadingView() = showStaticView(R.layout.view_tax_loading)

    private fun showNoInnView() = showStaticView(R.layout.view_tax_no_inn)

    private fun showTaxConnectionView(viewState: TaxInnUnboundView.ViewState) {
        val child = getFirstChildView()
        // An INN view already in the container is reused, so moving between CONNECT, LOADING and
        // APPROVING keeps one view and its listeners; the container is cleared only when a new
        // view is created.
        val taxView = (child as? TaxInnUnboundView) ?: TaxInnUnboundView(binding.selfEmployedViewContainer.context).apply {
            onConnectClicked = presenter::onBindByInnClicked
            onOpenTaxAppClicked = ::openTaxApp
            onTermOfConditionClicked = presenter::showChecks

            binding.selfEmployedViewContainer.removeAllViews()
            binding.selfEmployedViewContainer.addView(this)
        }
        // The state is set on every call, whether the view is new or reused.
        taxView.state = viewState
    }

    private fun showPhoneUnboundView(viewState: TaxPhoneUnboundView.ViewState, phone: String?) {
        val child = getFirstChildView()
        val phoneView = (child as? TaxPhoneUnboundView) ?: TaxPhoneUnboundView(binding.selfEmployedViewContainer.context).apply {
            onConnectClicked = presenter::onBindByPhoneClicked
            onPhoneNumberChanged = presenter::onPhoneChanged

            this@TaxCheckListFragment.binding.selfEmployedViewContainer.removeAllViews()
            this@TaxCheckListFragment.binding.selfEmployedViewContainer.addView(this)
        }
        phoneView.state = viewState
        // The phone is pushed into the view on each state change, so the field follows the
        // presenter's value.
        phoneView.setPhone(phone)
    }

    private fun showConnectState() = showTaxConnectionView(TaxInnUnboundView.ViewState.CONNECT)

    private fun showPhoneConnectState(phone: String?) =
        showPhoneUnboundView(TaxPhoneUnboundView.ViewState.CONNECT, phone)

    private fun showLoadingState() = showTaxConnectionView(TaxInnUnboundView.ViewState.LOADING)

    private fun showPhoneLoadingState(phone: String) =
        showPhoneUnboundView(TaxPhoneUnboundView.ViewState.LOADING, phone)

    private fun showApprovingState() = showTaxConnectionView(TaxInnUnboundView.ViewState.APPROVING)

    private fun showPhoneApprovingView(phone: String) {
        binding.selfEmployedViewContainer.removeAllViews()
        ViewTaxPhoneApprovingBinding.inflate(
            binding.selfEmployedViewContainer.layoutInflater,
            binding.selfEmployedViewContainer,
            true
        ).apply {
            fun formatPhoneNumber(unmaskedPhone: String): String {
                val cleanPhone = if (unmaskedPhone.length > 10) {
                    unmaskedPhone
                        .removePrefix("8")
                        .removePrefix("+7")
                } else {
                    unmaskedPhone
                }
                // The phone must have at least ten characters once a leading 8 or +7 is removed;
                // for 81234567890 the 8 is stripped and the result is +7 (123) 456-78-90.
                return "+7 (${cleanPhone.slice(0..2)}) ${cleanPhone.slice(3..5)}-${cleanPhone.slice(6..7)}-${cleanPhone.slice(8..9)}"
            }

            phoneApprovingNumber.text = formatPhoneNumber(phone)
            phoneApprovingOpenTaxApp.clicks2 { openTaxApp() }
            // Changing the phone goes through the presenter with the phone currently shown.
            phoneApprovingChangePhone.clicks2 { presenter.showPhoneError(phone) }
        }
    }

    private fun showCheckListView() {
        setToolbarMenuVisible(true)
        binding.selfEmployedViewContainer.removeAllViews()
        ViewTaxCheckListBinding.inflate(
            binding.selfEmployedViewContainer.layoutInflater,
            binding.selfEmployedViewContainer,
            true
        ).apply {
            checkListRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The same adapter instance is attached each time this view is inflated again, so
                // loaded items survive state switches until onStop clears them.
                adapter = checkListAdapter
                addItemDecoration(StickyHeaderDecoration(checkListAdapter))
                // Reaching the end of the scroll calls the presenter's showSnackbar.
                addOnScrollListener(ScrollEndListener(presenter::showSnackbar))
            }
        }
    }

    private fun setToolbarMenuVisible(visible: Boolean) = runOnToolbar { toolbar ->
        toolbar.menu?.apply {
            findItem(R.id.menu_tax_check_list_notifications)?.isVisible = visible
            findItem(R.id.menu_tax_check_list_settings)?.isVisible = visible
        }
    }

    // Opens the tax app, falling back to its store page in the market app and then in the browser
    private fun openTaxApp() {
        context?.let {
            try {
                // Any Throwable from this launch moves on to the market app, then the browser; if
                // all three fail, nothing happens.
                it.startActivity(it.packageManager.getLaunchIntentForPackage("com.gnivts.selfemployed"))
            } catch (t: Throwable) {
                try {
                    it.openMarketInApp("com.gnivts.selfemployed")
                } catch (t: Throwable) {
                    try {
                        it.openMarketInBrowser("com.gnivts.selfemployed")
                    } catch (t: Throwable) {
                        //ignored
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_tax_check_list, menu)
        // Items start hidden; showCheckListView shows them once the bound state arrives.
        setToolbarMenuVisible(false)
    }

    /**
     * Both handled items hand off to the presenter and return false; other items go to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_tax_check_list_notifications -> {
            presenter.openNotifications()
            false
        }

        R.id.menu_tax_check_list_settings -> {
            presenter.showPhoneDialog()
            false
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.fragment_tax_check_list_toolbar)
        setToolbarMenuVisible(false)
    }

    override fun onStart() {
        super.onStart()
        // Built here so each start gets a fresh adapter; its callbacks route question taps, check
        // taps and next-page loads to the presenter.
        checkListAdapter = TaxCheckListAdapter(
            moneyUtil,
            presenter::onQuestionClicked,
            presenter::showCheckDetails,
            presenter::loadNextPage
        )
    }

    override fun onStop() {
        super.onStop()
        val size = checkListAdapter.itemCount
        checkListAdapter.items.clear()
        // The size is read before clearing, so the removal notice covers every item that was
        // shown.
        checkListAdapter.notifyItemRangeRemoved(0, size)
    }
}
