/*
 * Displays the legal-entity information screen: a numbered list built from a string array and a
 * confirm button. The fragment wires its presenter in initNavigator, hands it the navigation
 * arguments in onCreate, and forwards each confirm tap to runPendingAction, which acts only after
 * the presenter has loaded the task's orders.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.legalentity

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ui.binding.FragmentLegalEntityInfoBinding
import app.injection.findDependencies
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import tasks.factory.TasksDependencies
import tasks.factory.TasksModule
import tasks.NumberedListItemView
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import ru.renlero.flex.tasks.presentation.clientdelivery.legalentity.LegalEntityInfoContract.LegalEntityInfoView

class LegalEntityInfoFragment : MvpToolbarFragment<LegalEntityInfoView, LegalEntityInfoPresenter>(),
    LegalEntityInfoView {

    private val binding: FragmentLegalEntityInfoBinding by viewBindingDelegate(
        FragmentLegalEntityInfoBinding::bind,
    )

    override val layoutId: Int = R.layout.fragment_legal_entity_info

    override fun initNavigator() {
        val dependencies = findDependencies(this)[TasksDependencies::class.java] as TasksDependencies
        val tasksModule = TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = tasksModule.clientDeliveryLegalEntityPresenter as javax.inject.Provider<LegalEntityInfoPresenter>
        // The same provider is also stored as the base presenter provider.
        basePresenterProvider = presenterProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init starts the orders load, so the pending action is prepared as early as possible.
        presenter.init(requirePayload<TasksNavGraph.LegalEntityInfoScreen.LegalEntityInfoArgs>())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentLegalEntityListContainer.addItems()
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, alongside titleResId.
        setTitleRes(R.string.fragment_legal_entity_info_fragment_title)
    }

    override fun onScreenResumed() {
        addPauseDisposables(
            binding.fragmentLegalEntityConfirmButton.clicks2 {
                presenter.runPendingAction()
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only hides the calculator action if the menu already contains it; nothing is inflated
        // here.
        menu.findItem(R.id.actionCalculator)?.isVisible = false
    }

    @StringRes
    override val titleResId: Int? = R.string.fragment_legal_entity_info_fragment_title

    private fun LinearLayout.addItems() {
        // One numbered item per array entry is appended in array order; an empty array leaves the
        // container empty.
        resources.getStringArray(R.array.fragment_legal_entity_info_text).forEach {
            addView(
                NumberedListItemView(context).apply {
                    setText(it)
                },
            )
        }
    }
}
