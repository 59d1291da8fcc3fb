/*
 * Sealed event hierarchy for a state machine: clock, GPS-resolution and fake-location reports,
 * plus alerts that add or remove a dialog by its string tag.
 */
package ru.renlero.flex.base.domain.model

import android.app.PendingIntent
import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

sealed class StateMachineEvent {
    class TimeUpdate(val nowOrLocalInMillis: Long) : StateMachineEvent()
    class GpsResolutionRequired(val intent: PendingIntent) : StateMachineEvent()
    class FakeLocationState(val isFakeLocation: Boolean) : StateMachineEvent()

    /**
     * The private constructor limits alerts to the nested Enqueue and Dequeue subclasses.
     */
    sealed class Alert private constructor(val tag: String) : StateMachineEvent() {
        @StringDef(
            Tag.DIALOG_INTERNET_REQUIRED,
            Tag.DIALOG_GPS_REQUIRED,
            Tag.DIALOG_FAKE_LOCATION,
            Tag.DIALOG_INCORRECT_TIME
        )
        /**
         * SOURCE retention keeps this annotation out of compiled code, so it only guides lint
         * checks on string arguments.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Tag {
            companion object {
                const val DIALOG_INTERNET_REQUIRED = "DIALOG_INTERNET_REQUIRED"
                const val DIALOG_GPS_REQUIRED = "DIALOG_GPS_REQUIRED"
                const val DIALOG_FAKE_LOCATION = "DIALOG_FAKE_LOCATION"
                const val DIALOG_INCORRECT_TIME = "DIALOG_INCORRECT_TIME"
            }
        }

        class Enqueue(tag: String) : Alert(tag)
        class Dequeue(tag: String) : Alert(tag)
    }
}
