/*
 * Shows a task's quantity details inside QuantityInfoBottomSheet, which has to be this fragment's
 * parent. In onCreate the fragment hooks the sheet's dismiss callback to the presenter and passes
 * the navigation payload to it. The presenter then loads the data and calls showQuantityDetail,
 * which fills the info banner and the three quantity texts. While the fragment is resumed, the
 * close button forwards clicks to the presenter, and a clickable part of the banner asks it to
 * refresh.
 */
package ru.renlero.flex.tasks.presentation.quantityinfo

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.viewBindingDelegate
import app.injection.getFragmentDependencies
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentQuantityInfoBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule
import ru.renlero.flex.tasks.navigation.TasksNavGraph
import cyrevex.QuantityDetailUi

/**
 * Фрагмент с информацией о количестве.
 */
class QuantityInfoFragment : BaseMvpFragment<QuantityInfoView, QuantityInfoPresenter>(), QuantityInfoView {

    private val binding: FragmentQuantityInfoBinding by viewBindingDelegate(FragmentQuantityInfoBinding::bind)

    /**
     * Stays null until onCreate, which sets it from the parent fragment.
     */
    private var bottomSheet: QuantityInfoBottomSheet? = null

    override fun initNavigator() {
        // This cast throws if the dependencies map has no TasksComponent.Dependencies entry or
        // holds another type under that key.
        val fragmentDependencies =
            getFragmentDependencies()[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val tasksModule = TasksModule(fragmentDependencies)
        navigator = Navigator()
        // Unchecked cast: the module's provider is used as the presenter provider for this screen.
        presenterProvider = tasksModule.quantityInfoPresenter as javax.inject.Provider<QuantityInfoPresenter>
    }

    override val titleResId: Int = R.string.bottom_sheet_quantity_info_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other parent makes this throw, so the fragment works only as the content of
        // QuantityInfoBottomSheet.
        bottomSheet = (parentFragment as? QuantityInfoBottomSheet)
            ?: throw ClassCastException("Calling fragment must extend from BaseBottomSheet")

        // When the sheet is dismissed, onCloseDialog runs and returns the last loaded detail as a
        // result.
        bottomSheet?.onDismissCallback = presenter::onCloseDialog
        // The presenter has to receive the task id here. If it does not, its loads query with the
        // default id of -1.
        presenter.setScreenArguments(requirePayload<TasksNavGraph.QuantityInfoScreen.QuantityInfoArgs>())
    }

    override val layoutId: Int = R.layout.fragment_quantity_info

    override fun onScreenResumed() {
        // Subscribed again on each resume and held with the pause disposables.
        addPauseDisposables(binding.buttonQuantityInfoClose.clicks2(presenter::onCloseButtonClick))
    }

    override fun showProgress() {
        binding.viewProgress.isVisible = true
    }

    override fun hideProgress2() {
        binding.viewProgress.isVisible = false
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun showQuantityDetail(model: QuantityDetailUi) {
        with(binding) {
            viewInfo.apply {
                with(model) {
                    // Only when showUpdateButton is set does part of the message become a refresh
                    // link.
                    if (showUpdateButton) {
                        val builder = SpannableStringBuilder()
                        builder.append(infoMessage)
                        // For "Outdated refresh", spaceIndex is 8 and the span covers indices 9 to
                        // 16, which is "refresh". Only the first space counts. With no space,
                        // indexOf returns -1, so the span starts at 0 and the whole message is
                        // clickable.
                        val spaceIndex = infoMessage.indexOf(' ')
                        // Кликабельна часть сообщения после пробела
                        builder.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                presenter.refreshQuantityInfo()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // This override does not call super, so the span gets the primary
                                // color but not the default link underline.
                                ds.color = getColor(R.color.colorPrimary, requireContext())
                            }
                        }, spaceIndex + 1, infoMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                        // Passes an immutable copy of the styled text to the banner.
                        setText(SpannedString(builder))
                    } else {
                        setText(infoMessage)
                    }

                    // The background, icon and tint all come from model.type, whichever branch set
                    // the text.
                    setBackgroundColor(getColor(type.colorRes, context))
                    setIcon(type.icon)
                    setIconTint(type.iconTint)
                }
            }

            // The three values are strings already formatted by the mapper and are shown as given.
            textQuantityInfoTotalValue.text = model.totalQuantity
            textQuantityInfoTransferredValue.text = model.transferredQuantity
            textQuantityInfoAcceptedValue.text = model.acceptedQuantity
        }
    }
}
