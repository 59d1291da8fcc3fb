/*
 * Shows the login field's validation state in the form. Each emitted state resolves to an error
 * text and an optional error button, which then set the field label, its tone and the title text.
 * A ready state clears both. A technical error falls back to a generic string when it has no text,
 * and a validation error uses its own message.
 */
package app.auth.ui

import androidx.core.view.isVisible
import authui.FormScreenBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.flex.R
import ru.renlero.id.jalsano.data.models.EntryDTO
import app.ui.style.ButtonState

internal class ValidationStateBinder(
    private val flow: Flow<ItemSellerRejectReasonBinding>,
    private val fragment: ContextProvider,
    private val binding: FormScreenBinding
) {

    internal suspend fun bind() {
        flow.collect(ValidationStateCollector(fragment, binding))
    }

    private class ValidationStateCollector(
        private val fragment: ContextProvider,
        private val binding: FormScreenBinding,
    ) : FlowCollector<ItemSellerRejectReasonBinding> {
        override suspend fun emit(value: ItemSellerRejectReasonBinding) {
            // Both values are assigned in every branch of the exhaustive when, so the updates
            // below always see a definite value.
            val error: String?
            val errorButton: EntryDTO.InputDTO.ErrorButton?
            when (value) {
                is ItemSellerRejectReasonBinding.LoginStateReady -> {
                    error = null
                    errorButton = null
                }

                is ItemSellerRejectReasonBinding.TechnicalError -> {
                    // The fallback string is used only when the error carries no text of its own.
                    error = value.errorText ?: fragment.getString(R.string.galronex_error_technical_error_title)
                    errorButton = value.errorButton
                }

                is ItemSellerRejectReasonBinding.ValidationError -> {
                    error = value.validationError
                    errorButton = value.errorButton
                }
            }

            // A null error clears the label and sets the neutral tone; any non-null text, even an
            // empty one, selects the error tone.
            binding.textFieldCell.setLabelText(error)
            binding.textFieldCell.setInputStatus(
                if (error == null) ButtonState.ButtonTone.NEUTRAL else ButtonState.ButtonTone.ERROR
            )
            // The title text shows the error button's title and is hidden whenever there is no
            // button.
            with(binding.titleText) {
                this.text = errorButton?.title
                isVisible = errorButton != null
            }
        }

    }

}
