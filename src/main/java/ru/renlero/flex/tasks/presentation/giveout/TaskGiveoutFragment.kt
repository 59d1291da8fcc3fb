/*
 * initNavigator reads this fragment's dependency map and stores a provider; the presenter is only
 * created when the provider runs. When it runs, it wires the presenter's router and error sender.
 * TaskGiveoutFragment supplies TaskGiveoutPresenter's constructor and passes the navigation
 * payload to the presenter once the view exists. It then answers the presenter's calls by filling
 * the title, the done button's text and the receipt QR image.
 */
package ru.renlero.flex.tasks.presentation.giveout

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.factory.ResourceStrings
import app.injection.DependencyProvider
import app.receipt.ReceiptReceiverCache
import app.scheduling.SchedulersComponent
import app.tasks2.TaskCompleteRepository
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import ru.renlero.flex.tasks.injection.TasksComponent

/** A screen on the hand-over layout, its presenter made by [newPresenter] from the tasks' and the task completion's dependencies. */
abstract class GiveoutLayoutFragment<V : BaseContractView, P : BasePresenter<V>>(
    private val newPresenter: (TaskCompleteRepository, SchedulersComponent, ResourceStrings, ReceiptReceiverCache) -> P
) : BaseMvpFragment<V, P>() {

    override val layoutId: Int = R.layout.fragment_task_giveout

    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)
        // Both lookups are cast to non-null types, so a dependency map lacking either entry throws
        // here rather than later in the presenter.
        val tasks = dependencies[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val complete = dependencies[TaskCompleteComponent.Dependencies::class.java] as TaskCompleteComponent.Dependencies
        navigator = Navigator()
        // Each run of this provider builds a new task completion component for its repository and
        // a new presenter; the gallery fills the ReceiptReceiverCache parameter.
        presenterProvider = javax.inject.Provider {
            newPresenter(DaggerTaskCompleteComponent(complete).taskCompleteRepository(), tasks.schedulersFactory(),
                tasks.resourceManager(), tasks.gallery()).also {
                // Router and error sender are set before the provider returns, so no presenter
                // handed out lacks them.
                it.router = tasks.router()
                it.unknownErrorSender = tasks.getUnknownErrorSender()
            }
        }
    }

    /** The screen's title ([titleResId]) in the bar on each resume: the task page before it cleared the bar's title on its stop. */
    override fun onResume() {
        super.onResume()
        titleResId?.let { setTitleRes(it) }
    }
}

/** The hand-over screens of the task types (GiveoutNavGraphApi): the task's title and its done button. */
class TaskGiveoutFragment : GiveoutLayoutFragment<TaskGiveoutView, TaskGiveoutPresenter>(::TaskGiveoutPresenter), TaskGiveoutView {

    override val titleResId: Int = R.string.giveout_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists: applyArguments at once calls showTitle, which reads
        // views through requireView.
        presenter.applyArguments(requirePayload())
        // The !! fails fast if the layout lacks the done button; each click goes to the presenter.
        view.findViewById<Button>(R.id.button_task_giveout_done)!!.setOnClickListener { presenter.onDoneClick() }
    }

    override fun showTitle(title: String, doneTextId: Int) {
        requireView().findViewById<TextView>(R.id.text_task_giveout_title)!!.text = title
        // doneTextId is a string resource, either the age-confirmed text or the done text.
        requireView().findViewById<Button>(R.id.button_task_giveout_done)!!.setText(doneTextId)
    }

    override fun showReceiptQr(code: Bitmap) {
        // The image becomes visible only here, once a QR bitmap has been produced.
        requireView().findViewById<ImageView>(R.id.image_task_giveout_receipt_qr)!!.apply {
            setImageBitmap(code)
            isVisible = true
        }
    }
}
