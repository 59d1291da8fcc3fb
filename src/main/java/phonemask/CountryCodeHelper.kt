package phonemask

import kotlin.jvm.internal.Ref

/**
 * A country's phone mask, e.g. code "+7" and mask "+7 (###) ###-##-##": the number is typed without the code,
 * as "(999) 000-11-22", each '#' taking one digit.
 */
class CountryCodeHelper {

    data class PhoneFormatRules(val phoneCode: String, val mask: String)

    /** The mask after the country code ("(###) ###-##-##") and the text put before each of its digits. */
    class Rules(val template: String, val separators: List<String>)

    /** The country code's digits, how many digits a whole number has, and the mask's parts. */
    class Mask(val prefix: String, val digitsCount: Int, private val separators: List<String>) {
        val parts: List<String> get() = separators
    }

    var phoneFormatRules: PhoneFormatRules = PhoneFormatRules("", "")

    val rules: Rules
        get() {
            val template = phoneFormatRules.mask.removePrefix(phoneFormatRules.phoneCode).trim()
            val separators = mutableListOf<String>()
            val pending = StringBuilder()
            for (c in template) {
                if (c == '#') {
                    separators.add(pending.toString())
                    pending.clear()
                } else {
                    pending.append(c)
                }
            }
            return Rules(template, separators)
        }

    val mask: Mask
        get() {
            val separators = rules.separators
            val prefix = onlyDigits(phoneFormatRules.phoneCode)
            return Mask(prefix, prefix.length + separators.size, separators)
        }

    companion object {
        fun extractDigits(text: CharSequence): String = text.filter { it.isDigit() }.toString()

        fun onlyDigits(text: CharSequence): String = extractDigits(text)

        /** Puts the mask's next part and the digit; remembers the cursor after the digit when it stood there. */
        fun appendDigit(parts: Iterator<String>, result: StringBuilder, cursor: Ref.IntRef, digit: Char, hasCursor: Boolean) {
            if (!parts.hasNext()) return
            result.append(parts.next()).append(digit)
            if (hasCursor) cursor.element = result.length
        }
    }
}
