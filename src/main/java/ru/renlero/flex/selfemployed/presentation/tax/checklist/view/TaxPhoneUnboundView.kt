/*
 * Shows a phone-number entry block for connecting by phone. It inflates its layout into itself and
 * binds the children into an EmptyStateBinding. It then attaches a CarNumberFormatter with a +7
 * mask to the input. The `state` property switches the view between CONNECT and LOADING, and each
 * assignment runs `updateState`. In CONNECT, the formatter's listener does three things: it
 * enables the button by validity, reports the formatted text to `onPhoneNumberChanged`, and wires
 * the button to pass the extracted value to `onConnectClicked`. In LOADING, the listener is
 * removed and both controls are disabled.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.rx2.clicks
import app.rx2.getDimensionPixelSize
import app.rx2.layoutInflater
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.binding3.EmptyStateBinding
import formatter.CarNumberFormatter
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button

class TaxPhoneUnboundView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * The two states `updateState` renders: CONNECT accepts input, and LOADING locks the form
     * while a request runs.
     */
    enum class ViewState {
        CONNECT,
        LOADING
    }

    /**
     * The setter calls `updateState` on every assignment, including when the value is unchanged,
     * so the listener is rebuilt each time CONNECT is set.
     */
    var state: ViewState = ViewState.CONNECT
        set(value) {
            field = value
            updateState()
        }

    /**
     * Receives the masked text, for example with brackets and dashes, on each change reported
     * while in CONNECT.
     */
    var onPhoneNumberChanged: ((String) -> Unit)? = null
    /**
     * Receives the extracted value, not the formatted text, when the button is clicked after a
     * change.
     */
    var onConnectClicked: ((String) -> Unit)? = null

    val binding: EmptyStateBinding
    val phoneMaskWatcher: CarNumberFormatter

    init {
        layoutInflater.inflate(R.layout.view_tax_phone_unbound, this)

        // Looks up the inflated children; fails with the name of the first missing view
        binding = run {
            // `missingId` is moved forward before each lookup, so if that lookup returns null the
            // exception names exactly that view's resource.
            var missingId = R.id.enter_phone_input
            val enterPhoneInput = ViewBindings.findChildViewById<TextInputEditText>(this, R.id.enter_phone_input)
            if (enterPhoneInput != null) {
                missingId = R.id.enter_phone_message
                val enterPhoneMessage =
                    ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.enter_phone_message)
                if (enterPhoneMessage != null) {
                    missingId = R.id.enter_phone_next_button
                    val enterPhoneNextButton =
                        ViewBindings.findChildViewById<Button>(this, R.id.enter_phone_next_button)
                    if (enterPhoneNextButton != null) {
                        missingId = R.id.textInputLayout
                        val textInputLayout =
                            ViewBindings.findChildViewById<TextInputLayout>(this, R.id.textInputLayout)
                        if (textInputLayout != null) {
                            // Reached only when all four lookups returned views, so every binding
                            // field is non-null.
                            return@run EmptyStateBinding(
                                this,
                                enterPhoneInput,
                                enterPhoneMessage,
                                enterPhoneNextButton,
                                textInputLayout
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // This must come after the binding, because the formatter is created on the bound input;
        // its listener is set later by `updateState`.
        phoneMaskWatcher = CarNumberFormatter.create(
            binding.enterPhoneInput,
            "+7 ([000]) [000]-[00]-[00]"
        )

        // The horizontal padding is replaced with the 24dp dimension, while the existing top and
        // bottom padding are kept.
        val padding = getDimensionPixelSize(R.dimen.padding_24dp, context)
        binding.enterPhoneInput.hint = ""
        setPadding(padding, paddingTop, padding, paddingBottom)

        // The property initializer does not run the setter, so the initial CONNECT state is
        // applied here, after the binding and the formatter exist.
        updateState()
    }

    fun updateState() {
        binding.run {
            when (state) {
                ViewState.CONNECT -> {
                    enterPhoneInput.isEnabled = true
                    enterPhoneNextButton.setText(R.string.self_employed_bind_by_phone_unbound_next)
                    enterPhoneNextButton.isEnabled = true
                    // A new listener object replaces the previous one on each CONNECT update, and
                    // its callbacks capture the current `onPhoneNumberChanged` and
                    // `onConnectClicked` at call time.
                    phoneMaskWatcher.valueChangeListener =
                        object : CarNumberFormatter.ValueChangeListener {
                            override fun onValueChanged(
                                extractedValue: String,
                                formattedValue: String,
                                valid: Boolean
                            ) {
                                // Until the formatter reports a valid value, the button becomes
                                // disabled again after the first change.
                                enterPhoneNextButton.isEnabled = valid
                                onPhoneNumberChanged?.invoke(formattedValue)
                                // `clicks` is called on every value change, so the handler uses
                                // the `extractedValue` from the latest change.
                                enterPhoneNextButton.clicks {
                                    onConnectClicked?.invoke(extractedValue)
                                }
                            }
                        }
                }
                ViewState.LOADING -> {
                    enterPhoneInput.isEnabled = false
                    enterPhoneNextButton.setText(R.string.self_employed_bind_wait)
                    enterPhoneNextButton.isEnabled = false
                    // With no listener, text changes in LOADING, including those made by
                    // `setPhone`, trigger no callbacks and leave the button's enabled state alone.
                    phoneMaskWatcher.valueChangeListener = null
                }
            }
        }
    }

    /**
     * This does not check `state`, so it writes into the input in either state.
     */
    fun setPhone(phone: String?) {
        binding.enterPhoneInput.setText(phone)
    }
}
