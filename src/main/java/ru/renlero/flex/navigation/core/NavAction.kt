/*
 * Navigation commands with an optional Parcelable payload: Local targets a screen instance, and
 * Global targets a screen class.
 */
package ru.renlero.flex.navigation.core

import android.os.Parcelable
import kotlin.reflect.KClass

sealed class NavAction(val payload: Parcelable?) {

    class Local(val screen: NavScreen, payload: Parcelable? = null): NavAction(payload)

    class Global(val screenClass: KClass<out NavScreen>, payload: Parcelable? = null): NavAction(payload)
}
