package formatter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import suggestion.Suggestion

/**
 * Formats the text of [textContainer] by a car number mask as it is typed, e.g. `[U] [000] [UU] [009]`:
 * inside brackets `U` is a letter from [allowedSuggestions] and not in [blockedSuggestions], `0` a digit,
 * `9` an optional digit; characters outside brackets are literals put in as the slots fill. A character
 * that fits no slot is dropped, and the listener hears whether every required slot is filled.
 */
class CarNumberFormatter(
    baseMask: String,
    private val blockedSuggestions: List<Suggestion>,
    private val allowedSuggestions: List<Suggestion>,
    private val textContainer: EditText,
    valueChangeListener: ValueChangeListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueChangeListener {
        fun onValueChanged(extractedValue: String, formattedValue: String, formIsFilledCorrectly: Boolean)
    }

    var valueChangeListener: ValueChangeListener? = valueChangeListener

    /** Slot kinds `U`, `0`, `9`, or a literal character (marked by [literal]). */
    private class Slot(val kind: Char, val literal: Boolean)

    private val slots: List<Slot> = buildList {
        var inSlot = false
        for (c in baseMask) {
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                else -> add(Slot(c, !inSlot))
            }
        }
    }

    private var formatting = false

    private fun fits(slot: Slot, c: Char): Boolean = when (slot.kind) {
        'U' -> allowedSuggestions.any { c in it.characters } && blockedSuggestions.none { c in it.characters }
        '0', '9' -> c.isDigit()
        else -> false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val input = s.toString()
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        val pendingLiterals = StringBuilder()
        var i = 0
        var index = 0
        while (index < slots.size && i < input.length) {
            val slot = slots[index]
            when {
                slot.literal -> {
                    // A literal already typed at its place is taken as it; otherwise it is put in.
                    if (input[i] == slot.kind) i++
                    pendingLiterals.append(slot.kind)
                    index++
                }
                fits(slot, input[i]) -> {
                    formatted.append(pendingLiterals).append(input[i])
                    pendingLiterals.clear()
                    extracted.append(input[i])
                    i++
                    index++
                }
                // An optional slot is left empty when the character fits the next one.
                slot.kind == '9' -> index++
                else -> i++
            }
        }
        val required = slots.withIndex().filter { !it.value.literal && it.value.kind != '9' }.map { it.index }
        val filled = required.all { it < index }
        val text = formatted.toString()
        if (text != s.toString()) {
            formatting = true
            s.replace(0, s.length, text)
            formatting = false
            textContainer.setSelection(textContainer.text?.length ?: 0)
        }
        valueChangeListener?.onValueChanged(extracted.toString(), text, filled)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) afterTextChanged(textContainer.text)
    }

    companion object {
        /** A formatter of digit slots by [mask], installed on [field] as its text watcher. */
        @JvmStatic
        fun create(field: EditText, mask: String): CarNumberFormatter =
            CarNumberFormatter(mask, emptyList(), emptyList(), field, null).also { field.addTextChangedListener(it) }
    }
}
