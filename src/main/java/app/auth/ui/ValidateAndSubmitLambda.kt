/*
 * Checks the entry screen's one input against its declared type. If it passes, the code hides the
 * keyboard, clears validation and submits the submit button's action with the input merged into
 * the button's data. If it fails, the result goes to validationState instead.
 * ValidateAndSubmitLambda wraps this extension so it can be launched as a coroutine block. Each
 * run reads inputText, entryVO() and the country helper at that moment.
 */
package app.auth.ui

import com.google.i18n.phonenumbers.NumberParseException
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import phonemask.CountryCodeHelper
import ru.renlero.id.jalsano.data.models.EntryDTO

internal suspend fun EntryViewModel.validateAndSubmit() {
    val value = inputText.value.toString()
    // A missing entry VO, or an entry with no input, counts as valid, so the flow goes straight to
    // the submit step.
    val result = when (val vo = entryVO()) {
        null -> ValidationResult.Valid
        else -> {
            val input = vo.input
            if (input == null) {
                ValidationResult.Valid
            } else {
                val lexemes = vo.validationLexemes
                val error = when (input.type) {
                    EntryDTO.InputDTO.Type.TEXT -> {
                        // TEXT inputs are checked only for being non-blank, and failures use the
                        // password-empty lexeme.
                        if (value.isBlank()) ValidationResult.Invalid(lexemes.empty.password, currentInput()) else ValidationResult.Valid
                    }
                    EntryDTO.InputDTO.Type.EMAIL -> {
                        when {
                            value.isBlank() -> ValidationResult.Invalid(lexemes.empty.email, currentInput())
                            else -> {
                                val pattern = emailPattern
                                // matches() needs the whole value to fit the pattern, so any extra
                                // leading or trailing text fails.
                                if (!pattern.matcher(value).matches()) ValidationResult.Invalid(lexemes.invalid.email, currentInput()) else ValidationResult.Valid
                            }
                        }
                    }
                    EntryDTO.InputDTO.Type.PHONE -> {
                        when {
                            value.isBlank() -> ValidationResult.Invalid(lexemes.empty.phone, currentInput())
                            input.countrySelect != null -> {
                                val helper = countryHelper.value
                                val rules = helper.rules
                                // The entered text must be exactly the country mask filled with its digits
                                val matchesMask = if (value.length == rules.template.length) {
                                    // Each digit pairs with the separator at the same index, so
                                    // the digit count must equal the separator count before the
                                    // string is rebuilt.
                                    val digits = CountryCodeHelper.extractDigits(value)
                                    val separators = rules.separators
                                    if (digits.length == separators.size) {
                                        // The expected text puts separators[i] before digit i. For
                                        // example, separators "(", "", ") " and digits "123" give
                                        // "(12) 3".
                                        val formatted = buildString {
                                            for (i in 0 until digits.length) {
                                                append(separators[i])
                                                append(digits[i])
                                            }
                                        }
                                        value == formatted
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                                if (!matchesMask) ValidationResult.Invalid(lexemes.invalid.phone, currentInput()) else ValidationResult.Valid
                            }
                            else -> {
                                // Without a country selector, the value gets exactly one leading
                                // plus, so "123" and "+123" are checked alike. Parse errors count
                                // as invalid, and any other error is logged and also counts as
                                // invalid.
                                val valid = try {
                                    val normalized = "+" + value.removePrefix("+")
                                    phoneValidator.isValid(normalized)
                                } catch (e: NumberParseException) {
                                    false
                                } catch (e: Throwable) {
                                    Logger.logErrorThrowable(e)
                                    false
                                }
                                if (!valid) ValidationResult.Invalid(lexemes.invalid.phone, currentInput()) else ValidationResult.Valid
                            }
                        }
                    }
                }
                error
            }
        }
    }
    // Side effects happen only on success. A failure leaves the keyboard as it is and only sets
    // validationState.
    if (result is ValidationResult.Valid) {
        keyboard.hide()
        clearValidation()
        val vo = entryVO()
        // entryVO() is read again here, and a null VO or a missing submit button ends the function
        // without submitting.
        val button = vo?.submitButton ?: return
        val input = vo.input
        val prefilled: Map<String, String>? = input?.let { inputDto ->
            val processedValue = when (inputDto.type == EntryDTO.InputDTO.Type.PHONE) {
                true -> {
                    val prefix = inputDto.countrySelect?.phoneCode ?: ""
                    val digits = "$prefix$value"
                    val filtered = digits.filter { it.isDigit() }
                    filtered
                }
                false -> value
            }
            // The input's name is the only key, mapped to the processed value.
            val map = with(inputDto) { mapOf(name to processedValue) }
            map
        }
        val context = button.data
        if (context != null) {
            // The input value is laid over a copy of the button data, so on a key clash the typed
            // value wins and the button's own map stays unchanged.
            val merged = context.toMutableMap().apply { prefilled?.let { putAll(it) } }
            submit(button.action, merged)
        } else {
            // With no button data, the prefilled map is passed as it is, and it is null when the
            // entry has no input.
            submit(button.action, prefilled)
        }
    } else {
        validationState.value = result
    }
}

/** The submit button's and the IME action's launched block: checks the input, then submits it. */
internal class ValidateAndSubmitLambda(
    private val viewModel: EntryViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to validateAndSubmit, which suspends within the coroutine that launched this
     * block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.validateAndSubmit()
    }
}
