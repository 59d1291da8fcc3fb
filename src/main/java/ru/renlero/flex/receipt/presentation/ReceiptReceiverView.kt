/*
 * Shows one radio-button row for choosing a receipt receiver, set up once from a styleable
 * attribute as one of three kinds: a plain description, an email field or a masked phone field.
 * Every kind reports through onTextChangedListener as a flag plus the current value. DEFAULT
 * always sends (true, ""). EMAIL sends the radio state with each text change, and the full text on
 * selection. PHONE sends the radio state with each masked change, and on selection whether the
 * mask is complete. Subscriptions made in init live in compositeDisposable until the view is
 * detached. setChecked and setInitialValue drive the view from outside.
 */
package ru.renlero.flex.receipt.presentation

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.rx2.clearDisposables
import app.rx2.getFormattedString
import app.rx2.hideKeyboard
import app.rx2.layoutInflater
import binding.ViewReceiptReceiverBinding
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.renlero.flex.R
import ru.renlero.flex.receipt.domain.model.ReceiptReceiver

class ReceiptReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The flag means different things by path: the radio state for text changes, true for DEFAULT
     * or EMAIL selection, and mask completeness for PHONE selection.
     */
    var onTextChangedListener: ((Boolean, String) -> Unit)? = null

    private val binding = ViewReceiptReceiverBinding.inflate(layoutInflater, this)
    /**
     * Filled only in init, so the subscriptions exist once per view instance.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ReceiptReceiverView).apply {
            // Attribute at index 0 holds the receiver type id
            val type = ReceiptReceiver.Type
                    .byId(getInt(0, ReceiptReceiver.Type.DEFAULT.id))
            // If byId yields null, no mode is configured and the title stays unset.
            type?.let {
                when (it) {
                    ReceiptReceiver.Type.DEFAULT -> {
                        binding.apply {
                            textDescription.visibility = VISIBLE
                            inputInfo.visibility = GONE
                            textDescription.setText(it.descriptionId)

                            // skipInitialValue stops a report on subscribe, and filter passes only
                            // selection, so unchecking never reports.
                            compositeDisposable += radioButtonSelect.checkedChanges()
                                    .skipInitialValue()
                                    .filter { it }
                                    .subscribe { onTextChangedListener?.invoke(true, "") }
                        }
                    }
                    ReceiptReceiver.Type.EMAIL -> {
                        binding.apply {
                            inputInfo.hint = getFormattedString(it.editTextHintId)
                            editInfo.inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                            // Typing while the radio is unchecked still reports, but with a false
                            // flag.
                            compositeDisposable += editInfo.afterTextChangeEvents()
                                    .skipInitialValue()
                                    .subscribe { result ->
                                        result.editable()?.toString()?.let {
                                            onTextChangedListener?.invoke(radioButtonSelect.isChecked, it)
                                        }
                                    }

                            // Sends the text already entered, so the host gets a value even
                            // without further typing.
                            compositeDisposable += radioButtonSelect.checkedChanges()
                                    .skipInitialValue()
                                    .filter { it }
                                    .subscribe { onTextChangedListener?.invoke(true, editInfo.text?.toString().orEmpty()) }
                        }
                    }
                    ReceiptReceiver.Type.PHONE -> {
                        binding.apply {
                            inputInfo.hint = getFormattedString(it.editTextHintId)
                            editInfo.inputType = InputType.TYPE_CLASS_NUMBER
                            // Set after inputType, so this listener decides which characters are
                            // accepted.
                            editInfo.keyListener = DigitsKeyListener.getInstance("1234567890+-() ")

                            // The mask listener formats editInfo as the user types and forwards
                            // the formatted value with the radio state, not with maskFilled.
                            val phoneMaskListener = MaskedTextChangedListener.installOn(
                                editInfo,
                                "+7 ([000]) [000] [00] [00]",
                                valueListener = object : MaskedTextChangedListener.ValueListener {
                                    override fun onTextChanged(
                                        maskFilled: Boolean,
                                        extractedValue: String,
                                        formattedValue: String
                                    ) {
                                        onTextChangedListener?.invoke(radioButtonSelect.isChecked, formattedValue)
                                    }
                                }
                            )

                            compositeDisposable += radioButtonSelect.checkedChanges()
                                    .skipInitialValue()
                                    .filter { it }
                                    .subscribe {
                                        // The length matches acceptableTextLength only when every
                                        // mask slot is filled, so a partly typed number is
                                        // reported with false.
                                        val phone = editInfo.text?.toString().orEmpty()
                                        onTextChangedListener?.invoke(
                                            phone.length == phoneMaskListener.acceptableTextLength(),
                                            phone
                                        )
                                    }
                        }
                    }
                }

                // Runs for every resolved type, after the mode-specific setup.
                binding.textTitle.setText(it.titleId)
            }
            // Releases the TypedArray once the only attribute has been read.
            recycle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the init subscriptions through clearDisposables and drops the host callback, so
        // the host gets no reports after detach.
        compositeDisposable.clearDisposables()
        onTextChangedListener = null
    }

    fun setChecked(value: Boolean) {
        // Setting this to true fires the checkedChanges subscription, so the host gets a report as
        // if the user had tapped it.
        binding.radioButtonSelect.isChecked = value
        val editText = binding.editInfo
        editText.isEnabled = value

        if (value) {
            editText.requestFocus()
            // DEFAULT hides inputInfo, so that mode hides the keyboard instead of showing it.
            if (binding.inputInfo.visibility == VISIBLE) {
                (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        editText,
                        InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                editText.hideKeyboard()
            }
        } else {
            editText.clearFocus()
        }
    }

    fun setInitialValue(value: String) {
        // Goes through the same text watchers as typing: in PHONE mode the mask reformats it, and
        // in EMAIL mode a change event reaches the listener.
        binding.editInfo.setText(value)
    }
}
