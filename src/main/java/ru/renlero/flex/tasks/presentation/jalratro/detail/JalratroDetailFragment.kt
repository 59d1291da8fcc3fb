/*
 * Hosts the jalratro detail screen: it builds the presenter from the tasks component, passes the
 * navigation payload to it in onCreate and renders what the presenter pushes back. Postings go
 * into a list whose adapter reports name clicks to the presenter, which answers with a clipboard
 * copy request carrying a feedback text.
 */
package ru.renlero.flex.tasks.presentation.jalratro.detail

import android.os.Bundle
import app.clipboard.copyToClipboard
import app.decoration.DrawableDividerDecoration
import app.injection.findComponentDependencies as componentDependencies
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentJalratroDetailBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule as TasksComponentImpl

class JalratroDetailFragment : BaseMvpFragment<JalratroDetailContract.JalratroDetailView, JalratroDetailPresenter>(),
    JalratroDetailContract.JalratroDetailView {

    private val binding: FragmentJalratroDetailBinding by viewBindingDelegate(FragmentJalratroDetailBinding::bind)

    /**
     * Created on first use; the bound method reference reads the presenter at that moment, so the
     * presenter must already be available when the adapter is first touched.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        JalratroPostingAdapter(onJalratroNameCopyClick = presenter::onJalratroNameCopyClick)
    }

    /**
     * Finds the tasks component dependencies, builds the component from them and takes its
     * jalratro presenter provider; the cast fails at runtime if the lookup returns another type.
     */
    override fun initNavigator() {
        val dependencies = componentDependencies()[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val component = TasksComponentImpl(dependencies)
        navigator = Navigator()
        presenterProvider = component.jalratroDetailPresenter as javax.inject.Provider<JalratroDetailPresenter>
    }

    override fun showPostings(postings: List<JalratroPosting>) {
        adapter.setItems(postings)
    }

    override fun showCopiedMessage(value: CharSequence, feedbackMessage: String) {
        copyToClipboard(value, feedbackMessage, null)
    }

    /**
     * The list gets its adapter only here, so postings stay unseen until the presenter calls this
     * from bindArguments; directFlow is set before attaching so the first bind already uses the
     * right texts.
     */
    override fun setDirectFlow(isDirectFlow: Boolean) {
        binding.fragmentJalratroDetailList.apply {
            adapter = this@JalratroDetailFragment.adapter.apply {
                this.directFlow = isDirectFlow
            }
            addItemDecoration(DrawableDividerDecoration(context, 0))
            setHasFixedSize(true)
        }
    }

    override fun setQuantity(quantity: TaskDetailQuantityData) {
        binding.fragmentJalratroDetailQuantityView.setQuantity(quantity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requirePayload supplies the task id and type that the presenter must have before it
        // loads data.
        presenter.bindArguments(requirePayload())
    }

    override val titleResId: Int = R.string.fragment_jalratro_detail_title
    override val layoutId: Int = R.layout.fragment_jalratro_detail
}
