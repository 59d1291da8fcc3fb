/*
 * Stand-in for the input-mask-android library (com.redmadrobot.inputmask), which no registry serves
 * here. Only what the app calls: installOn with a mask made of literal characters and [0...] digit
 * slots, the value listener, and acceptableTextLength. Written from the app's calls, not from the
 * library's sources.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /** The mask as a list of slots: null is a digit slot, a character is a literal. */
    private val mask: List<Char?> = buildList {
        var inSlot = false
        for (c in primaryFormat) {
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                inSlot -> add(null)
                else -> add(c)
            }
        }
    }

    private var formatting = false

    /** Length of the text once every slot is filled. */
    fun acceptableTextLength(): Int = mask.size

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val input = s.toString()
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        for (slot in mask) {
            if (slot != null) {
                // A literal is consumed when the text already holds it; it is shown while digits follow.
                if (i < input.length && input[i] == slot) i++
                if (input.drop(i).none { it.isDigit() }) break
                formatted.append(slot)
            } else {
                while (i < input.length && !input[i].isDigit()) i++
                if (i >= input.length) break
                formatted.append(input[i])
                extracted.append(input[i])
                i++
            }
        }
        val text = formatted.toString()
        if (text != input) {
            formatting = true
            s.replace(0, s.length, text)
            formatting = false
            field.setSelection(field.text?.length ?: 0)
        }
        val slots = mask.count { it == null }
        valueListener?.onTextChanged(extracted.length == slots, extracted.toString(), text)
    }

    companion object {
        @JvmStatic
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            valueListener: ValueListener? = null
        ): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
