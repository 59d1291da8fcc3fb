/*
 * Shows the outcome screen for a closed order, with its toolbar hidden in favour of the screen's
 * own bar. initNavigator builds the presenter from the task-list component, and onCreate then
 * passes the navigation payload to that presenter. The presenter answers through showResult, which
 * fills the image, the title, the description and both toolbar titles. On each resume the button's
 * clicks are registered with addPauseDisposable and forwarded to the presenter's onCloseClicked,
 * which returns to the previous screen.
 */
package ru.renlero.flex.flextasklist.presentation.orderclosed

import android.os.Bundle
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.flextasklist.databinding.FragmentOrderClosedBinding
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TaskListComponent as FlexTaskListComponentImpl
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator

internal class OrderClosedFragment : MvpToolbarFragment<OrderClosedView, OrderClosedPresenter>(),
    OrderClosedView {

    override var actionBarShown: Boolean = false

    private val binding by viewBindingDelegate(FragmentOrderClosedBinding::bind)

    /**
     * Null because the title is known only at runtime; showResult sets it once the order id has
     * been formatted.
     */
    override val titleResId: Int?
        get() = null

    override val layoutId: Int
        get() = R.layout.fragment_order_closed

    /**
     * The same provider serves as the toolbar presenter provider, so toolbar calls reach the
     * screen's presenter.
     */
    override fun initNavigator() {
        val dependencies =
            findComponentDependencies(this)[TaskListDependencies::class.java] as TaskListDependencies
        val component = FlexTaskListComponentImpl(dependencies)
        navigator = Navigator()
        presenterProvider = component.orderClosedPresenter
        toolbarPresenterProvider = presenterProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android calls onCreate again when the fragment is recreated, so the arguments are
        // delivered again and the result is rebuilt each time.
        presenter.onArgumentsReceived(requirePayload())
    }

    override fun onScreenResumed() {
        addPauseDisposable(
            binding.buttonToClosedTasks.clicks2 { presenter.onCloseClicked() }
        )
    }

    override fun showResult(
        toolbarTitle: String,
        imageRes: Int,
        titleRes: Int,
        description: String,
    ) {
        with(binding) {
            imageOrderClosed.setImageResource(imageRes)
            textOrderClosedTitle.setText(titleRes)
            textOrderClosedDescription.text = description
        }
        setTitle(toolbarTitle)
        // the activity's bar is hidden here: the screen's own bar shows the title
        binding.toolbarOrderClosed.title = toolbarTitle
    }
}
