/*
 * Shows a task's price explanation with a tappable link and an OK button. initNavigator gets the
 * presenter from the task-list component. onAttach hands the navigation payload and a context to
 * the presenter, which builds the styled text and sends it back through setPriceText. A tap on the
 * link reaches openUrl, and OK goes to onOkButtonClicked. The OK clicks are registered on every
 * resume and passed to addStopDisposables.
 */
package ru.renlero.flex.flextasklist.presentation.price

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.flextasklist.databinding.FragmentTaskPriceBinding
import flex.tasklist.di.TaskListDependencies
import flex.tasklist.di.TaskListComponent as FlexTaskListComponentImpl
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator

internal class TaskPriceFragment : BaseMvpFragment<TaskPriceView, TaskPricePresenter>(),
    TaskPriceView {

    private val binding by viewBindingDelegate(FragmentTaskPriceBinding::bind)

    /**
     * Matches the header title in TaskPriceBottomSheet.
     */
    override val titleResId: Int?
        get() = R.string.task_price_bottom_sheet_header_title

    override val layoutId: Int
        get() = R.layout.fragment_task_price

    override fun initNavigator() {
        val dependencies =
            findComponentDependencies(this)[TaskListDependencies::class.java] as TaskListDependencies
        val component = FlexTaskListComponentImpl(dependencies)
        navigator = Navigator()
        // The cast to Provider of TaskPricePresenter is unchecked because generic types are
        // erased, so a wrong provider would fail only when the presenter is requested.
        presenterProvider = component.pricePresenter as javax.inject.Provider<TaskPricePresenter>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs on every attach, so the text is rebuilt each time; the context is used only to
        // look up the link colour.
        presenter.showPriceInfo(requirePayload(), context = requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ClickableSpan in a TextView reacts to taps only with a movement method such as this
        // one, so without it the link in the price text could not be tapped.
        binding.textTaskPriceInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setPriceText(text: CharSequence) {
        binding.textTaskPriceInfo.text = text
    }

    override fun openUrl(url: String) {
        openLink(url)
    }

    override fun onScreenResumed() {
        addStopDisposables(
            binding.buttonOk.clicks2(presenter::onOkButtonClicked),
        )
    }
}
