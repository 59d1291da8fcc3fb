package flex.task

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.renlero.flex.common.domain.model.Address
import ru.renlero.flex.common.domain.model.Memo
import ru.renlero.flex.common.domain.model.Timeslot
import ru.renlero.flex.common.domain.model.flex.Box
import ru.renlero.flex.common.domain.model.flex.PhotoInfo
import ru.renlero.flex.common.domain.model.flex.TaskState
import ru.renlero.flex.common.domain.model.flex.TaskType
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason

/**
 * CREATOR is declared by hand in the companion object, so the lint check for it is suppressed.
 */
@SuppressLint("ParcelCreator")
data class Task2(
    val id: Long,
    val address: Address,
    val name: String,
    val orderId: Long,
    override val state: TaskState,
    val type: TaskType,
    val distance: Int,
    val offerTimelimit: LocalDateTime?,
    val timeslot: Timeslot?,
    val phone: String?,
    val comment: String,
    val sortNum: Int,
    val boxes: List<Box>,
    val photoInfo: PhotoInfo,
    var mapPosition: Int,
    val isStateChangeAllowed: Boolean,
    val memo: Memo,
    val stateAllottedTime: Int,
    val memoAvailable: Boolean,
    val price: String?,
    val cancelReasons: List<TaskCancellationReason>
) : HasTaskState, Parcelable {

    /** An offer is accepted or rejected by its order id. */
    val offerId: Long get() = orderId

    /** The task's place in the route (set by TaskIndexer), as the map screen reads it. */
    val position: Int get() = mapPosition

    /** The order the backend sorts tasks in, as the map screen reads it. */
    val sortOrder: Int get() = sortNum

    /**
     * Prints "Task" rather than "Task2", so any new property has to be added to this list too.
     */
    override fun toString(): String {
        return "Task(id=$id, address=$address, name=$name, orderId=$orderId" +
                ", state=$state, type=$type, distance=$distance, offerTimelimit=$offerTimelimit" +
                ", timeslot=$timeslot, phone=$phone, comment=$comment, sortNum=$sortNum" +
                ", boxes=$boxes, photoInfo=$photoInfo, mapPosition=$mapPosition" +
                ", isStateChangeAllowed=$isStateChangeAllowed, memo=$memo" +
                ", stateAllottedTime=$stateAllottedTime, memoAvailable=$memoAvailable" +
                ", price=$price, cancelReasons=$cancelReasons)"
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in TaskCreator exactly, since moving one field shifts
     * every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(address, flags)
        out.writeString(name)
        out.writeLong(orderId)
        // Enums are stored by name, so valueOf on read throws if a constant is renamed or removed.
        out.writeString(state.name)
        out.writeString(type.name)
        out.writeInt(distance)
        // Null is allowed here, and the reader casts back to a nullable LocalDateTime.
        out.writeSerializable(offerTimelimit)
        out.writeParcelable(timeslot, flags)
        out.writeString(phone)
        out.writeString(comment)
        out.writeInt(sortNum)
        // The count comes first so the reader knows how many items follow; an empty list writes
        // just 0.
        out.writeInt(boxes.size)
        for (box in boxes) {
            out.writeParcelable(box, flags)
        }
        out.writeParcelable(photoInfo, flags)
        out.writeInt(mapPosition)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isStateChangeAllowed) 1 else 0)
        out.writeParcelable(memo, flags)
        out.writeInt(stateAllottedTime)
        out.writeInt(if (memoAvailable) 1 else 0)
        out.writeString(price)
        out.writeInt(cancelReasons.size)
        for (reason in cancelReasons) {
            out.writeParcelable(reason, flags)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Android framework looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Task2> = TaskCreator()
    }

    class TaskCreator : Parcelable.Creator<Task2> {
        override fun createFromParcel(parcel: Parcel): Task2 {
            // Arguments are read by position in write order, and each !! throws if a non-null
            // field reads back null.
            return Task2(
                parcel.readLong(),
                parcel.readParcelable(Task2::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong(),
                TaskState.valueOf(parcel.readString()!!),
                TaskType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readParcelable(Task2::class.java.classLoader),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<Box>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(Task2::class.java.classLoader)!!)
                    }
                },
                parcel.readParcelable(Task2::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable(Task2::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                mutableListOf<TaskCancellationReason>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(Task2::class.java.classLoader)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Task2?> = arrayOfNulls(size)
    }
}
