package ru.renlero.id.jalsano.data.models

import android.os.Parcel
import android.text.SpannedString
import android.text.TextUtils
import kotlinx.parcelize.Parceler
import text.TextValue

/** Writes rich text with its spans, and reads it back as rich text. */
internal object TextValueParceler : Parceler<TextValue?> {
    override fun TextValue?.write(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(this, parcel, flags)
    }

    override fun create(parcel: Parcel): TextValue? =
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)?.let { SpannedString(it) }
}
