/*
 * Hosts the screen for choosing a time slot. It builds the presenter through TasksModule, hands it
 * the navigation payload once the view exists, and renders slots through TimeRangeAdapter. The
 * send button only asks the presenter for a confirmation dialog. Confirming passes the adapter's
 * selected position back to the presenter, and the button's loading state follows the presenter's
 * progress calls.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.injection.DependencyProvider
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import cyrevex.TimeRangeUi
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentTimeRangeBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule

/**
 * Класс фрагментов согласования диапазона отправки
 */
class TimeRangeFragment : BaseMvpFragment<TimeRangeView, TimeRangePresenter>(), TimeRangeView {

    private val bindingDelegate = viewBindingDelegate(FragmentTimeRangeBinding::bind)
    private val binding by bindingDelegate

    /**
     * Unsynchronized lazy creation; the same instance is attached to the list and read when the
     * dialog is confirmed.
     */
    private val adapter: TimeRangeAdapter by lazy(LazyThreadSafetyMode.NONE) { TimeRangeAdapter() }

    override fun initNavigator() {
        val dependencies = DependencyProvider.getDependencies(this)[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val tasksModule = TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = tasksModule.clientDeliveryRequestToClientPresenter as javax.inject.Provider<TimeRangePresenter>
    }

    override val titleResId: Int
        get() = R.string.fragment_time_range_analytics_name
    override val layoutId: Int
        get() = R.layout.fragment_time_range

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view = view, savedInstanceState = savedInstanceState)

        // Setting arguments immediately starts loading slots in the presenter, and results arrive
        // later through showTimeSlots; setupRecycler attaches the adapter right after.
        presenter.setArguments(requirePayload())
        setupRecycler()
    }

    override fun showTimeSlots(timeSlots: List<TimeRangeUi>) {
        adapter.setItems(timeSlots)
    }

    override fun onScreenResumed() {
        // Re-subscribed on every resume and registered as a pause disposable, so the click handler
        // is added again each time the screen resumes.
        addPauseDisposable(binding.buttonSend.clicks(presenter::onSendButtonClick))
    }

    override fun showConfirmationDialog() {
        AlertDialog
            .Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle)
            .setTitle(R.string.dialog_confirmation_time_range_title)
            .setIcon(R.drawable.ic_danger)
            .setMessage(R.string.dialog_confirmation_time_range_message)
            .setPositiveButton(R.string.common_submit, ::onConfirmClick)
            .setNegativeButton(R.string.common_undo, null)
            .create()
            .show()
    }

    /**
     * Reads the selection only at confirm time, so the row checked last is the one saved; both
     * dialog parameters are unused.
     */
    private fun onConfirmClick(dialog: DialogInterface, which: Int) {
        presenter.onTimeRangeClick(adapter.selectedPosition)
    }

    override fun showProgress() {
        binding.buttonSend.setLoading(true)
    }

    override fun hideProgress() {
        binding.buttonSend.setLoading(false)
    }

    private fun setupRecycler() {
        binding.recyclerTimeRange.adapter = adapter
    }

}
