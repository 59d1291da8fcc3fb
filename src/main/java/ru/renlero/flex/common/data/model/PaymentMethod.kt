/*
 * Payment methods, each carrying a string resource id for its title, are parcelled by constant
 * name, so reading one back needs the same enum names to still exist.
 */
package ru.renlero.flex.common.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ru.renlero.flex.R

@SuppressLint("ParcelCreator")
enum class PaymentMethod(val title: Int) : Parcelable {
    /**
     * -1 is not a string resource id, so this title cannot be passed to a string lookup as it
     * stands.
     */
    UNDEFINED(-1),
    CASH(R.string.payment_source_cash),
    CARD(R.string.payment_source_card),
    SAVED_CARD(R.string.payment_source_saved_card);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)

        /**
         * Reads the name that writeToParcel wrote; valueOf throws for an unknown name and !!
         * throws on a null string.
         */
        override fun createFromParcel(p: Parcel) = PaymentMethod.valueOf(p.readString()!!)
    }
}
