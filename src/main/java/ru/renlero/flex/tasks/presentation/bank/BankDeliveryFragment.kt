/*
 * Shows a bank delivery task as a view driven by a presenter: it binds its layout by hand, draws
 * what the presenter sends, and passes user clicks back. initNavigator builds the tasks component
 * from registered dependencies and takes the presenter provider from it. onCreate hands the
 * navigation arguments to the presenter, and onViewCreated attaches the postings adapter. After
 * that, the presenter calls the show and set methods to fill the header, state, comment, postings,
 * recipient, memo and buttons. Click handlers are registered through addPauseDisposables each time
 * the screen resumes, and the state button gets its own handler through showTaskUpdated.
 */
package ru.renlero.flex.tasks.presentation.bank

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.TitleReadMoreView
import ru.renlero.flex.base.presentation.view.button.Button
import ru.renlero.flex.base.presentation.view.button.ProgressButton
import ru.renlero.flex.common.domain.model.Recipient
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.memo.presentation.view.CourierMemoView
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.databinding.FragmentBankDeliveryBinding
import ru.renlero.flex.tasks.databinding.ViewClientInfoBinding
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import ru.renlero.flex.tasks.presentation.view.TaskStateView
import ui.button3.ButtonStyle
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule as TasksComponentImpl
import app.injection.findComponentDependencies as findComponentDependenciesMap

class BankDeliveryFragment :
        BaseTaskFragment<BankTask, BankView, BankPresenter>(),
        BankView {

    /**
     * Builds the binding only if every listed child exists. The two guidelines and the postings
     * header are checked for presence but not kept, since the binding constructor takes no
     * argument for them.
     */
    private val bindingDelegate = viewBindingDelegate<FragmentBankDeliveryBinding> { view ->
        // Looks up a required child in layout order and reports the first missing one by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val buttonCall = requireChild<Button>(R.id.button_call)
        val buttonEdit = requireChild<ProgressButton>(R.id.button_edit)
        val buttonRoute = requireChild<Button>(R.id.button_route)
        val buttonState = requireChild<ProgressButton>(R.id.button_state)
        val groupPostings = requireChild<Group>(R.id.group_postings)
        requireChild<Guideline>(R.id.guideline_end_chart)
        requireChild<Guideline>(R.id.guideline_start_chart)
        // The inflated root must be a ConstraintLayout; any other root type fails this cast with a
        // ClassCastException.
        val root = view as ConstraintLayout
        val recyclerPostings = requireChild<RecyclerView>(R.id.recycler_postings)
        requireChild<AppCompatTextView>(R.id.text_header_postings)
        // The client info block is an included layout, so it gets its own nested binding over that
        // child.
        val viewClientInfo = ViewClientInfoBinding.bind(requireChild<View>(R.id.view_client_info))
        val viewComment = requireChild<TitleReadMoreView>(R.id.view_comment)
        val viewMemo = requireChild<CourierMemoView>(R.id.view_memo)
        val viewSeparatorIdPostings = requireChild<View>(R.id.view_separator_id_postings)
        val viewSeparatorPostingsComment = requireChild<View>(R.id.view_separator_postings_comment)
        val viewState = requireChild<TaskStateView>(R.id.view_state)
        FragmentBankDeliveryBinding(
            root,
            buttonCall,
            buttonEdit,
            buttonRoute,
            buttonState,
            groupPostings,
            recyclerPostings,
            viewClientInfo,
            viewComment,
            viewMemo,
            viewSeparatorIdPostings,
            viewSeparatorPostingsComment,
            viewState,
        )
    }
    private val binding by bindingDelegate

    /**
     * Created without synchronization on first use; being a fragment property, the same adapter
     * outlives any single view.
     */
    private val postingsAdapter by lazy(LazyThreadSafetyMode.NONE) { PostingAdapter() }

    override fun initNavigator() {
        // The dependency map is keyed by class. A missing entry gives null, which fails the cast
        // to the non-null Dependencies type.
        val dependencies =
            findComponentDependenciesMap()[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val component = TasksComponentImpl(dependencies)
        navigator = Navigator()
        // Unchecked cast of the component's provider to the BankPresenter provider type.
        presenterProvider = component.bankTaskPresenter as javax.inject.Provider<BankPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments reach the presenter in onCreate, before onViewCreated builds the view.
        val args = requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>()
        presenter.handleArguments(args)
    }

    override val titleResId: Int?
        get() = null

    override val layoutId: Int
        get() = R.layout.fragment_bank_delivery

    /**
     * Supplies empty creation extras instead of any default extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPostingsList()
    }

    private fun setupPostingsList() {
        binding.recyclerPostings.adapter = postingsAdapter
        // The list's own size is declared independent of adapter changes.
        binding.recyclerPostings.setHasFixedSize(true)
    }

    override fun showHeader(taskTypeNameId: Int, address: String, clientName: String) {
        with(binding.viewClientInfo) {
            clientType.setText(taskTypeNameId)
            this.address.text = address
            // A blank name hides the field; the text is still assigned, so it is current if the
            // field is shown later.
            this.clientName.isVisible = clientName.isNotBlank()
            this.clientName.text = clientName
        }
    }

    override fun setSyncIndicatorVisible(isVisible: Boolean) {
        binding.viewClientInfo.imageSyncIcon.isVisible = isVisible
    }

    /**
     * The getter returns the stored lambda, which reads presenter only when invoked.
     */
    override val troubleAction: () -> Unit get() = onRetryAction
    override fun getContentView(): View = binding.buttonState

    override fun onScreenResumed() {
        addPauseDisposables(
            binding.buttonRoute.clicks2(presenter::onBuildRouteClick),
            binding.buttonCall.clicks2(presenter::onCallClick),
            binding.buttonEdit.clicks2(presenter::onEditButtonClick),
            binding.viewClientInfo.imageSyncIcon.clicks2(presenter::onSyncIconClick),
            binding.viewMemo.clicks2(presenter::onMemoClick),
        )
        // Arms the state button alongside the other clicks on every resume.
        showTaskUpdated()
    }

    override fun showTask(task: BankTask) {
        binding.viewState.setTaskState(task)
    }

    override fun showComment(comment: String) {
        TitleReadMoreView.bindText(binding.viewComment, comment)
    }

    override fun showPostings(postings: List<String>?) {
        // A null list and an empty list both hide the whole postings group, including its header
        // and separators.
        if (postings.isNullOrEmpty()) {
            binding.groupPostings.isVisible = false
        } else {
            binding.groupPostings.isVisible = true
            postingsAdapter.setItems(postings)
        }
    }

    override fun showRecipient(recipient: Recipient) {
        val context = binding.buttonCall.context
        binding.buttonCall.text = recipient.resolvePhoneText(context)
        // The label is always resolved from the recipient, but calling is disabled when there is
        // no phone.
        binding.buttonCall.isEnabled = recipient.phone != null
    }

    override fun setStateButton(editBtnVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) {
        binding.buttonEdit.isVisible = editBtnVisible
        // The color scheme is applied even when the button is being hidden.
        binding.buttonState.run {
            isVisible = stateBtnVisible
            setButtonScheme(stateBtnColor)
        }
    }

    override fun showMemo(text: String) {
        binding.viewMemo.text = text
    }

    override fun showTaskUpdated() {
        // The state button is wired apart from the other clicks, so calling this method again
        // subscribes it anew; onScreenResumed does so.
        addPauseDisposable(binding.buttonState.firstClick(presenter::onStateButtonClick))
    }

    /**
     * Used as troubleAction; it defers the presenter lookup to the moment of the retry.
     */
    private val onRetryAction = { presenter.onRetry() }

    override fun showStateText(stateText: Int) {
        // stateText is a string resource id, not literal text.
        binding.buttonState.setText(stateText)
    }

    override fun setIcon(iconId: Int) {
        // The icon goes on the edit button, not the state button.
        binding.buttonEdit.setIconResource(iconId)
    }
}
