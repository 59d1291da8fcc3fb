package ru.renlero.flex.common.domain.model

import android.content.Context
import ru.renlero.flex.R

data class Recipient(
    val name: String,
    val phone: String?,
    val isCallProhibited: Boolean
) {
    // A phone value containing a comma is treated as a cloud number.
    private val isPhoneCloud: Boolean
        get() = phone?.contains(',') == true

    companion object {
        val DEFAULT = Recipient("", null, false)
    }

    /**
     * A comma-containing phone yields the generic call label instead of the number; a null phone
     * yields the not-found text.
     */
    fun resolvePhoneText(context: Context) =
        if (isPhoneCloud) context.getString(R.string.call)
        else phone ?: context.getString(R.string.number_not_found)
}
