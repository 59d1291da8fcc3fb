/*
 * Shows the boxes of a giveout task and lets the courier finish the giveout, report a problem or
 * open a chat, passing every action to GiveoutPresenter. The presenter receives the screen payload
 * in onCreate, and the list and count appear when it calls showBoxes. Click subscriptions are
 * registered as pause disposables on each resume. A cancellation result from a child fragment
 * under a fixed request key cancels the task.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import app.giveout.adapter.BoxGiveoutAdapter
import app.decoration.DrawableDividerDecoration
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import uimodel.GiveoutUiModel
import giveout.GiveoutModule
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.common.domain.model.flex.Box
import ru.renlero.flex.flexgiveout.databinding.FragmentGiveoutBinding
import app.di.factory.AppComponent as DaggerFlexGiveoutComponent
import app.di.factory.AppDependencies
import ru.renlero.flex.flexgiveout.navigation.GiveoutNavGraph
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentEventListener
import ru.renlero.flex.navigation.core.navigator.Navigator

/**
 * Фрагмент выдачи заказов
 */
class GiveoutFragment : MvpToolbarFragment<GiveoutView, GiveoutPresenter>(), GiveoutView {

    /**
     * Bound to the current view, so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding by viewBindingDelegate(FragmentGiveoutBinding::bind)
    /**
     * Created once per fragment, so the same adapter is reused when the view is recreated.
     */
    private val boxAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BoxGiveoutAdapter()
    }

    override val layoutId: Int
        get() = R.layout.fragment_giveout

    override val titleResId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the screen arguments from the navigation payload before the view exists, so the
        // presenter knows its task early.
        presenter.applyArguments(requirePayload<GiveoutNavGraph.DeliveryGiveoutScreen.DeliveryGiveoutArgs>())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_giveout, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_send_message -> {
                presenter.openChat()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the old RecyclerView be released.
        binding.recyclerBox.adapter = null
        super.onDestroyView()
    }

    override fun initViews() {
        // Listens on childFragmentManager, so only results posted there with this key cancel the
        // task.
        setFragmentEventListener(childFragmentManager, KEY_TASK_CANCEL_GIVE_OUT_RESULT_MODE_REQUEST_KEY) {
            presenter.cancelTask()
        }
    }

    private fun setupRecycler() {
        binding.recyclerBox.apply {
            adapter = boxAdapter
            addItemDecoration(
                DrawableDividerDecoration(context, 0)
            )
        }
    }

    override fun onScreenResumed() {
        // Re-registered on every resume because pause disposables are dropped when the screen
        // pauses.
        addPauseDisposables(
            binding.buttonProblem.clicks2(presenter::openCancellationReasons)
        )
        // Also binds the giveout button through hideLoading, so it is active again after each
        // resume.
        hideLoading()
    }

    override fun checkDropScreenState() {
        binding.buttonProblem.isVisible = true
    }

    override fun applyTaskType(type: GiveoutUiModel) {
        setTitleRes(type.titleId)
        with(binding) {
            buttonGiveout.setText(type.actionButtonTextId)
            textQuantityTitle.setText(type.titleResId)
            viewInfo.setText(type.infoDescription)
        }
    }

    override fun showBoxes(boxList: List<Box>) {
        boxAdapter.setItems(boxList)
        val size = boxList.size
        binding.textQuantityValue.text = buildCountSpannable(size)
    }

    override fun hideLoading() {
        addPauseDisposable(binding.buttonGiveout.firstClick {
            // The null and true arguments start the distance check that may end in
            // showFarFromTask.
            presenter.checkDistanceToTask(null, true)
        })
    }

    /**
     * Both distances arrive as already formatted strings and are put into the message as they are.
     */
    override fun showFarFromTask(maxAllowedDistance: String, currentDistance: String) {
        val description = resources.getString(
            R.string.finish_giveout_distance_description,
            maxAllowedDistance,
            currentDistance
        )

        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
            .setIcon(R.drawable.ic_danger_24dp)
            .setTitle(resources.getString(R.string.finish_giveout_distance_title))
            .setMessage(description)
            .setPositiveButton(R.string.common_understand) { _, _ ->
                hideProgress()
            }
            .show()
    }

    override fun initNavigator() {
        // The cast throws if no AppDependencies entry is registered.
        val dependencies = findComponentDependencies()[AppDependencies::class.java]
            as AppDependencies
        val component = DaggerFlexGiveoutComponent(GiveoutModule(), dependencies)
        navigator = Navigator()
        // The presenter provider is stored in both fields so the base class and this screen use
        // the same source.
        presenterProvider = component.giveOutComponent
        basePresenterProvider = presenterProvider
    }

    /**
     * For size 3 this gives " 3/3" with " 3" in bold. Both numbers are the list size, so the count
     * always reads as complete.
     */
    private fun buildCountSpannable(size: Int): CharSequence {
        val builder = SpannableStringBuilder().apply {
            inSpans(StyleSpan(Typeface.BOLD)) { append(" $size") }
            append("/$size")
        }
        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(builder)
    }

    override fun openUrl(url: String) {
        super.openUrl(url)
    }

    companion object {

        private const val KEY_TASK_CANCEL_GIVE_OUT_RESULT_MODE_REQUEST_KEY =
            "KEY_TASK_CANCEL_GIVE_OUT_RESULT_MODE_REQUEST_KEY"

    }
}
