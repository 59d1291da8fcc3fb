/*
 * Formats the text of the login field and publishes it to the view model. Non-phone input passes
 * through unchanged. Phone input without a country selector is reformatted with libphonenumber's
 * AsYouTypeFormatter. With a selector, it is laid out by the country mask of CountryCodeHelper.
 * Both formatters rebuild the text digit by digit and track which digit the cursor follows. The
 * result becomes the input state, sets login state to Ready and is saved under a fixed key.
 */
package app.auth.ui

import android.text.Selection
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import kotlin.jvm.internal.Ref
import phonemask.CountryCodeHelper

internal class PhoneInputFormatter(
    private val viewModel: EntryViewModel,
    private val input: CharSequence?,
) {

    fun format() {
        val state: CharSequence = with(viewModel) {
            when {
                !isPhoneInput -> input ?: ""
                entry()?.input?.countrySelect == null -> {
                    formatPhone(phoneNumberParser.formatter, input)
                }
                else -> formatCountryCode(countryCodeHelper.value, input)
            }
        }
        // Every edit sets login state back to Ready, whichever branch formatted the text.
        viewModel.loginState.value = LoginState.Ready
        viewModel.inputState.value = state
        viewModel.savedState.save(state, "credentials_state_key")
    }

    private fun formatPhone(formatter: AsYouTypeFormatter, input: CharSequence?): CharSequence {
        // A null input shows only the plus sign.
        if (input == null) return SpannableString("+")
        val builder = SpannableStringBuilder(input)
        val selectionEnd = Selection.getSelectionEnd(input)
        // Index of the character just left of the cursor, or -2 when there is no selection, which
        // no index matches.
        val cursorIndex = selectionEnd - 1
        formatter.clear()
        Selection.setSelection(builder, selectionEnd)
        // Cuts the input off once it holds 15 digits
        if (builder.length > 15) {
            // cutIndex ends on the last character before the 16th digit, so separators after the
            // 15th digit survive. For "123456789012345-67", the '-' at 15 sets it, and deleting
            // from 16 leaves "123456789012345-". With fewer than 15 digits it stays 0 and nothing
            // is cut.
            var cutIndex = 0
            var digits = 0
            builder.forEachIndexed { index, char ->
                if (char.isDigit()) digits++
                if (digits == 15) cutIndex = index
            }
            if (cutIndex > 0) builder.delete(cutIndex + 1, builder.length)
        }
        // The loop feeds '+' only at index 0, so a missing plus is prepended to start the
        // international prefix.
        if (!builder.contains('+')) builder.insert(0, "+")
        var formatted = ""
        var lastChar = '\u0000'
        var hasCursor = false
        // Feeds every digit to the formatter, remembering the one right after the cursor
        builder.forEachIndexed { index, char ->
            if (char.isDigit() || char == '+' && index == 0) {
                // Each character is fed one step late, so it is flagged only after the loop knows
                // whether the cursor sits at or after it. The remembered digit is therefore the
                // last digit at or before the cursor.
                if (lastChar != '\u0000') {
                    formatted = formatter.formatDigit(lastChar, hasCursor)
                    hasCursor = false
                }
                lastChar = char
            }
            if (index == cursorIndex) hasCursor = true
        }
        // Flushes the final buffered character, which has no later digit to trigger it.
        if (lastChar != '\u0000') {
            formatted = formatter.formatDigit(lastChar, hasCursor)
        }
        builder.replace(0, builder.length, formatted, 0, formatted.length)
        // A negative remembered position falls back to the end of the text.
        val position = formatter.rememberedPosition.takeIf { it >= 0 } ?: builder.length
        // The cursor never goes before index 1.
        Selection.setSelection(builder, position.coerceAtLeast(1))
        return builder
    }

    /**
     * Picks the formatter call that also records where this digit lands in the output.
     */
    private fun AsYouTypeFormatter.formatDigit(char: Char, rememberPosition: Boolean): String =
        if (rememberPosition) {
            inputDigitAndRememberPosition(char)
        } else {
            inputDigit(char)
        }

    private fun formatCountryCode(helper: CountryCodeHelper, input: CharSequence?): CharSequence {
        if (input == null) return SpannableString("")
        val mask = helper.mask
        // A prefixed full number must match the mask's digit count exactly; other input keeps its
        // original characters.
        val digitsCount = input.count { it.isDigit() }
        // A full number that starts with the country prefix is entered without it
        val source: CharSequence =
            if (digitsCount == mask.digitsCount && CountryCodeHelper.onlyDigits(input).startsWith(mask.prefix)) {
                CountryCodeHelper.onlyDigits(input).removePrefix(helper.mask.prefix)
            } else {
                input
            }
        val selectionEnd = Selection.getSelectionEnd(input)
        // Getting -1 means there is no selection, so the cursor is taken to sit after the last
        // character.
        val cursorIndex = if (selectionEnd < 0) source.lastIndex else selectionEnd - 1
        // Starts at 0 and is passed to every appendDigit call; its final value becomes the cursor
        // position.
        val cursorPosition = Ref.IntRef()
        // One iterator is shared across all appendDigit calls, so mask parts are used up in order
        // as digits arrive.
        val parts = helper.mask.parts.iterator()
        val result = StringBuilder()
        var lastDigit = '\u0000'
        var hasCursor = false
        source.forEachIndexed { index, char ->
            if (char.isDigit()) {
                // Same one-step lag as in formatPhone: a digit is appended once the next digit
                // shows up, carrying the cursor flag.
                if (lastDigit != '\u0000') {
                    CountryCodeHelper.appendDigit(parts, result, cursorPosition, lastDigit, hasCursor)
                    hasCursor = false
                }
                lastDigit = char
            }
            if (index == cursorIndex) hasCursor = true
        }
        if (lastDigit != '\u0000') {
            CountryCodeHelper.appendDigit(parts, result, cursorPosition, lastDigit, hasCursor)
        }
        val formattedInput = result.toString()
        return SpannableStringBuilder(formattedInput).also {
            Selection.setSelection(it, cursorPosition.element)
        }
    }
}
