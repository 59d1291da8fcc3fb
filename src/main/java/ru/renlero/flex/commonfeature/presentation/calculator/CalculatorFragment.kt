/*
 * A calculator dialog turns each button's click stream into a call on a presenter. The presenter
 * answers through the view-state methods, which set the expression text, copy a result to the
 * clipboard or show a snackbar. The presenter is created lazily and bound to this fragment in
 * onAttach. Click subscriptions are made in onViewCreated and held in one CompositeDisposable, and
 * onDetach releases the subscriptions and the presenter. Operator and digit buttons pass their
 * symbol string directly, while the other buttons go through small function objects nested at the
 * end of the class.
 */
package ru.renlero.flex.commonfeature.presentation.calculator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import databinding.ViewCalculatorBinding
import io.reactivex.disposables.CompositeDisposable
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.WrongViewTypeException
import ru.renlero.flex.base.presentation.view.FragmentSnackbarHelper
import ru.renlero.flex.base.presentation.view.SnackbarState

class CalculatorFragment : DialogFragment(), CalculatorViewState {

    /**
     * Built by PresenterFactory on first access, which happens in onAttach; the default lazy mode
     * is synchronized.
     */
    private val presenter: CalculatorView by lazy(PresenterFactory)
    private val binding by viewBindingDelegate(CalculatorBindingFactory)

    /**
     * Holds every click subscription so onDetach can release them together.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Unsynchronized lazy, so it must be touched from one thread only; it is created when the
     * first snackbar is shown.
     */
    private val messageHost by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSnackbarHelper(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A ClassCastException from binding the view state is rethrown as
            // WrongViewTypeException, keeping the original as its cause.
            presenter.attachViewState(this)
        } catch (e: ClassCastException) {
            throw WrongViewTypeException("Your ${CalculatorFragment::class.java.simpleName} must have BaseContract.View in hierarchy", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog style must be in place before the dialog is built, which
        // happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.CalculatorAlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the binding delegate later binds to this root view
        // through CalculatorBindingFactory.
        return inflater.inflate(R.layout.view_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // Each clicks2 call yields a Disposable, and the spread operator passes the array as
            // addAll's varargs.
            subscriptions.addAll(
                *arrayOf(

                    buttonClear.clicks2(ClearButtonAction(presenter)),
                    buttonBackspace.clicks2(BackspaceButtonAction(presenter)),
                    buttonEquals.clicks2(EqualsButtonAction(presenter)),
                    buttonSign.clicks2(SignButtonAction(presenter)),
                    buttonPercent.clicks2 { presenter.addOperator("%") },
                    buttonDivide.clicks2 { presenter.addOperator("÷") },
                    buttonMultiply.clicks2 { presenter.addOperator("×") },
                    buttonMinus.clicks2 { presenter.addOperator("-") },
                    buttonPlus.clicks2 { presenter.addOperator("+") },
                    buttonDot.clicks2{ presenter.addSymbol(".") },
                    button0.clicks2{ presenter.addSymbol("0") },
                    button1.clicks2{ presenter.addSymbol("1") },
                    button2.clicks2{ presenter.addSymbol("2") },
                    button3.clicks2{ presenter.addSymbol("3") },
                    button4.clicks2{ presenter.addSymbol("4") },
                    button5.clicks2{ presenter.addSymbol("5") },
                    button6.clicks2{ presenter.addSymbol("6") },
                    button7.clicks2{ presenter.addSymbol("7") },
                    button8.clicks2{ presenter.addSymbol("8") },
                    button9.clicks2{ presenter.addSymbol("9") },

                    imageButtonCopy.clicks2(CopyButtonAction(presenter)),
                    imageButtonClose.clicks2(CloseButtonAction(this@CalculatorFragment))

                )
            )
        }
    }

    override fun onDetach() {
        // clear disposes the subscriptions but keeps the composite usable, so a later
        // onViewCreated can add new ones. Clearing before detaching the presenter stops further
        // clicks from reaching it.
        subscriptions.clear()
        presenter.detachView()
        super.onDetach()
    }

    override fun showExpressionText(value: String) = with(binding) {
        textOutput.text = value
    }

    // Copies the value to the clipboard and confirms it with a snackbar
    override fun showResultText(value: String) {

        ClipData.newPlainText("", value)
            .let {
                val clipboard = requireContext().getSystemService<ClipboardManager>()
                // getSystemService returns null when the service is unavailable; the copy is then
                // skipped, but the snackbar below still shows.
                clipboard?.setPrimaryClip(it)
            }

        // The copied-hint string is formatted into the message pattern, then wrapped in
        // SnackbarState for the helper.
        getString(R.string.message_copied_pattern_feminine, getString(R.string.dialog_calculator_result_copied_hint))
            .let { SnackbarState(it) }
            .let(messageHost::showSnackbar)
    }

    override fun showErrorState() {
        getString(R.string.error_operation_failed).
            let { SnackbarState(it) }.
            let(messageHost::showSnackbar)
    }

    /**
     * Passed to the binding delegate, which calls it with the fragment's root view.
     */
    object CalculatorBindingFactory : (View) -> ViewCalculatorBinding {
        override fun invoke(view: View) = ViewCalculatorBinding.bind(view)
    }

    /**
     * Serves as the lazy initializer for presenter, so each fragment instance gets its own
     * CalculatorPresenter.
     */
    object PresenterFactory : () -> CalculatorView {
        override fun invoke() = CalculatorPresenter()
    }

    /**
     * These actions are function objects handed to clicks2, each holding the presenter it calls on
     * every click.
     */
    class ClearButtonAction(private val presenter: CalculatorView) : () -> Unit {
        override fun invoke() { presenter.toggleSign() }
    }
    class BackspaceButtonAction(private val presenter: CalculatorView) : () -> Unit {
        override fun invoke() = presenter.showResult()
    }
    class EqualsButtonAction(private val presenter: CalculatorView) : () -> Unit {
        override fun invoke() = presenter.deleteLast()
    }
    class SignButtonAction(private val presenter: CalculatorView) : () -> Unit {
        override fun invoke() = presenter.addDecimal()
    }

    class CopyButtonAction(private val presenter: CalculatorView) : () -> Unit {
        override fun invoke() = presenter.showError()
    }
    /**
     * Holds the fragment so the close button can dismiss the dialog.
     */
    class CloseButtonAction(private val fragment: CalculatorFragment) : () -> Unit {
        override fun invoke() = fragment.dismiss()
    }
}
