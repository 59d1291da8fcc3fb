// Stand-in for the decoro input-mask library (ru.tinkoff.decoro, not served here): the mask that
// the self-registration form's MaskedInputViewHolder puts on the passport number, written from its
// callers. A slot is either a digit place or a literal character shown between digits.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.parser.Slot

class MaskImpl private constructor(private val slots: Array<Slot>, private val terminated: Boolean) {

    /** The digits of [input] laid into the slots, literals between them; past the last slot nothing when terminated. */
    fun format(input: CharSequence): String {
        val digits = input.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (slot in slots) {
            if (next >= digits.length) break
            val literal = slot.literal
            if (literal != null) out.append(literal) else out.append(digits[next++])
        }
        if (!terminated && next < digits.length) out.append(digits, next, digits.length)
        return out.toString()
    }

    companion object {
        fun createTerminated(slots: Array<Slot>) = MaskImpl(slots, true)
    }
}
