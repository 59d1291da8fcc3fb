// Stand-in for the decoro input-mask library (not served here): reads a mask such as "____ ______"
// into slots, each underscore a digit place and every other character a literal.
package ru.tinkoff.decoro.parser

/** One place of a mask: a digit when [literal] is null, else that character. */
class Slot(val literal: Char?)

class UnderscoreDigitSlotsParser {
    fun parseSlots(mask: CharSequence): Array<Slot> =
        mask.map { Slot(if (it == '_') null else it) }.toTypedArray()
}
