/*
 * Wraps an application package name in an inline value class, with two known package constants.
 */
package ru.renlero.flex.base.domain.model

@JvmInline
value class AppPackage(val value: String) {

    companion object {
        const val OZON_LEARNING_PACKAGE = "com.equeo.ozon"
        const val TAX_APP_PACKAGE = "com.gnivts.selfemployed"
    }
}
