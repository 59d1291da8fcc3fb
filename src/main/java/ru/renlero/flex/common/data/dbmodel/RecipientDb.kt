/*
 * Holds a recipient's name, optional phone and call-prohibition flag.
 */
package ru.renlero.flex.common.data.dbmodel

data class RecipientDb(
    val name: String,
    val phone: String?,
    val isCallProhibited: Boolean,
) {

    companion object {

        /**
         * Default recipient with a blank name, no phone and calls allowed.
         */
        val EMPTY = RecipientDb(
            name = "",
            phone = null,
            isCallProhibited = false
        )
    }
}
