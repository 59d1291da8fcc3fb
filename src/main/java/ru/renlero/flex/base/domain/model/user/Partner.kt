package ru.renlero.flex.base.domain.model.user

data class Partner(
    val id: String,
    val name: String
) {
    companion object {
        /**
         * Placeholder with both fields blank, for a user without a partner.
         */
        val EMPTY = Partner("", "")
    }
}
