/*
 * Models a receipt receiver: a mutable type plus an entered value that starts empty, and is
 * parcelable. Each type bundles a numeric id with title, description and input hint string
 * resources.
 */
package ru.renlero.flex.receipt.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.R

@SuppressLint("ParcelCreator")
@Parcelize
data class ReceiptReceiver(
    var type: Type,
    var value: String = ""
) : Parcelable {
    /**
     * A value of -1 marks a resource that a type lacks: DEFAULT has no input hint, and EMAIL and
     * PHONE have no description.
     */
    enum class Type(
        val id: Int,
        @StringRes val titleId: Int,
        @StringRes val descriptionId: Int,
        @StringRes val editTextHintId: Int
    ) {
        DEFAULT(
            id = 0,
            titleId = R.string.receipt_receiver_default_title,
            descriptionId = R.string.receipt_receiver_default_hint,
            editTextHintId = -1
        ),
        EMAIL(
            id = 1,
            titleId = R.string.receipt_receiver_email_title,
            descriptionId = -1,
            editTextHintId = R.string.receipt_receiver_email_hint
        ),
        PHONE(
            id = 2,
            titleId = R.string.receipt_receiver_phone_title,
            descriptionId = -1,
            editTextHintId = R.string.receipt_receiver_phone_hint
        );

        companion object {
            /**
             * Returns the type with a matching id, or null for an unknown id; for example, byId(2)
             * gives PHONE and byId(5) gives null.
             */
            fun byId(id: Int): Type? {
                return values().find { it.id == id }
            }
        }
    }
}
