/*
 * Input filter that removes every match of a regex from typed or pasted text. It also drives the
 * error display and change callback of the owning MaskedInputViewHolder.
 */
package app.forms

import android.text.InputFilter
import android.text.Spanned
import ru.renlero.flex.R

class RegexInputFilter(
        private val owner: MaskedInputViewHolder,
        private val pattern: String
) : InputFilter {

    override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
    ): CharSequence {
        // Watchers are removed for every filtered change and added back only when nothing was
        // stripped.
        owner.onDetach()
        val result = Regex(pattern).replace(source, "")
        if (result.length < source.length) {
            with(owner.binding.inputLayout) {
                error = context.getString(R.string.fragment_forms_only_en_letters_errror)
                isErrorEnabled = true
                boxStrokeWidth = owner.errorStrokeWidth
            }
            // Builds the value the field would hold. For example, dest "ab" with dstart = dend = 2
            // and result "c" gives "abc". It is reported here because the text watcher is detached
            // at this point.
            val value = dest?.let { it.substring(0, dstart) + result + it.substring(dend) } ?: result
            owner.boundItem?.let { owner.onChanged?.invoke(it.id, value, false) }
        } else {
            owner.onAttach()
            owner.clearError()
        }
        return result
    }
}
