package ru.renlero.flex.payment.presentation.cancel

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.injection.DependencyProvider
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.taskcomplete.injection.DaggerTaskCompleteComponent
import ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent
import ru.renlero.flex.tasks.injection.TasksComponent

/** The payment cancel screen (PaymentNavGraphApi.Payment.CancelScreen): the order's id and the cancel button, on the hand-over screen's layout. */
class PaymentCancelFragment : BaseMvpFragment<PaymentCancelView, PaymentCancelPresenter>(), PaymentCancelView {

    override val layoutId: Int = R.layout.fragment_task_giveout

    override val titleResId: Int = R.string.fragment_details_cancel_giveout

    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)
        val tasks = dependencies[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val complete = dependencies[TaskCompleteComponent.Dependencies::class.java] as TaskCompleteComponent.Dependencies
        navigator = Navigator()
        presenterProvider = javax.inject.Provider {
            PaymentCancelPresenter(DaggerTaskCompleteComponent(complete).taskCompleteRepository(), tasks.schedulersFactory(),
                tasks.resourceManager(), tasks.gallery()).also {
                it.router = tasks.router()
                it.unknownErrorSender = tasks.getUnknownErrorSender()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.applyArguments(requirePayload())
        view.findViewById<Button>(R.id.button_task_giveout_done)!!.apply {
            setText(R.string.fragment_details_cancel_giveout)
            setOnClickListener { presenter.onCancelClick() }
        }
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.text_task_giveout_title)!!.text = title
    }
}
