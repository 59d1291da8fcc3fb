/*
 * Shows a task's trouble reasons as a single-choice list and sends the chosen one when the save
 * button is tapped. The fragment builds its presenter from the component dependencies and hands
 * the screen payload to it in onCreate. The presenter's list and save-button calls are passed on
 * to the adapter and the binding.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.cysavex.databinding.FragmentTroubleBinding
import app.di4.CysaVexComponent

class TaskTroubleFragment : BaseMvpFragment<TaskTroubleView, TaskTroublePresenter>(), TaskTroubleView {

    private val binding: FragmentTroubleBinding by viewBindingDelegate(FragmentTroubleBinding::bind)
    private val troubleAdapter by lazy { TroubleAdapter() }

    override fun initNavigator() {
        val dependencies = findComponentDependencies()[CysaVexComponent.Dependencies::class.java]
            as CysaVexComponent.Dependencies
        val component = CysaVexComponent(dependencies)
        this.navigator = Navigator()
        this.presenterProvider = component.taskTroublePresenter
    }

    override val titleResId: Int = R.string.fragment_task_trouble_helper_title

    override val layoutId: Int = R.layout.fragment_trouble

    override fun showSaveButton() {
        binding.buttonSave.isVisible = true
    }

    override fun showTaskTroubles(taskTroubles: List<RejectReason>) {
        troubleAdapter.setItems(taskTroubles)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The task id has to reach the presenter here, before it starts loading troubles, because
        // until then its task id stays at -1.
        presenter.initArguments(requirePayload())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // The click subscription belongs to the pause disposables, so it is dropped on pause and
        // built again on each resume.
        addPauseDisposables(binding.buttonSave.clicks2 {
            // The itemCount guard stops an item being read from an empty list. Otherwise the
            // adapter's active position, which is 0 by default, decides which reason is sent.
            if (troubleAdapter.itemCount > 0) presenter.submitRejectReason(troubleAdapter.getItem(troubleAdapter.activeItemPosition) as RejectReason)
        })
    }

    private fun setupRecycler() {
        binding.recyclerTroubles.adapter = troubleAdapter
    }

}
