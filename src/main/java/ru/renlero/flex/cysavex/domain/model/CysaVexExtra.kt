/*
 * Carries the parameters of a reject-cause flow as a Parcelable: which kind of entity is rejected,
 * the ids of the affected elements, the chosen reject reason and a warning id. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: type name, element count, each id, the
 * reason, then the warning id.
 */
package ru.renlero.flex.cysavex.domain.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * The creator is declared by hand in the companion below, so the lint check for it is silenced.
 */
@SuppressLint("ParcelCreator")
data class CysaVexExtra(
    val type: Type,
    var elementIds: Set<String> = linkedSetOf(),
    var selectedRejectReason: RejectReason = RejectReason.EMPTY,
    var warningId: Int = -1
) : Parcelable {
    /**
     * Each type maps to a title string resource, and several types share one title, such as all
     * the client delivery kinds.
     */
    enum class Type(@StringRes val titleId: Int) {
        CLIENT_DELIVERY_ITEM_GROUP(R.string.fragment_reject_cause_client_delivery_title),
        CLIENT_DELIVERY_ITEM(R.string.fragment_reject_cause_client_delivery_title),
        CLIENT_DELIVERY_POSTING(R.string.fragment_reject_cause_client_delivery_title),
        CLIENT_RETURN_ITEM_GROUP(R.string.fragment_reject_cause_client_return_title),
        CLIENT_DELIVERY_ORDER(R.string.fragment_reject_cause_client_delivery_title),
        CLIENT_RETURN_ITEM(R.string.fragment_reject_cause_client_return_title),

        CLIENT_TO_DOOR_DELIVERY_POSTING(R.string.fragment_reject_cause_client_to_door_delivery_title),

        PVZ_DELIVERY_POSTING(R.string.fragment_reject_cause_pvz_delivery_title),
        PVZ_RETURN_POSTING(R.string.fragment_reject_cause_pvz_return_title),

        JALRATRO_DELIVERY_POSTING(R.string.fragment_reject_cause_jalratro_delivery_title),
        JALRATRO_UNCALLED_RETURN_POSTING(R.string.fragment_reject_cause_jalratro_uncalled_return_title),

        SELLER_CARGO(R.string.fragment_reject_cause_seller_title),
        WAREHOUSE_CARGO(R.string.fragment_reject_cause_warehouse_title),
        WAREHOUSE_JALRATRO_CARGO(R.string.fragment_reject_cause_warehouse_title)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is stored by its name; valueOf on read throws if that name is not a constant of
        // Type.
        out.writeString(type.name)
        // The count goes first so the reader knows how many strings follow, for example 2 then
        // "a", "b".
        out.writeInt(elementIds.size)
        elementIds.forEach {
            out.writeString(it)
        }
        out.writeParcelable(selectedRejectReason, flags)
        out.writeInt(warningId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CysaVexExtra> = object : Parcelable.Creator<CysaVexExtra> {
            // A LinkedHashSet sized from the count keeps the ids in the order they were written.
            override fun createFromParcel(source: Parcel) = CysaVexExtra(
                type = Type.valueOf(source.readString()!!),
                elementIds = source.readInt().let { size ->
                    LinkedHashSet<String>(size).apply {
                        repeat(size) {
                            // The !! throws if a null string was read in place of an id.
                            add(source.readString()!!)
                        }
                    }
                },
                selectedRejectReason = source.readParcelable(CysaVexExtra::class.java.classLoader)!!,
                warningId = source.readInt()
            )

            // newArray gives an array of nulls for Parcelable array reading.
            override fun newArray(size: Int) = arrayOfNulls<CysaVexExtra?>(size)
        }

        /**
         * The default has no element ids, RejectReason.EMPTY as reason and -1 as warningId.
         */
        fun getDefault(type: Type = Type.CLIENT_DELIVERY_ITEM_GROUP) = CysaVexExtra(type, emptySet())
    }
}
