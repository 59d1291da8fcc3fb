/*
 * Sealed Parcelable base for mapped push contents. It lets the manager's when select subclasses,
 * and it keeps the source RemoteMessage.
 */
package ru.renlero.push.sdk.pushservice

import android.os.Parcelable

internal sealed class PushPayload : Parcelable {
    abstract val notificationId: Int
    abstract val title: String
    abstract val message: String
    abstract val image: String?
    abstract val url: String?
    abstract val threadId: String?
    abstract val originalMessage: RemoteMessage
}
