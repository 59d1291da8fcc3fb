/*
 * Carries a task's map data (id, optional time interval, reassignment flag, location, position and
 * a marker) through an Android Parcel. MapTask writes its fields in a fixed sequence, and its
 * creator reads them back in that same sequence. The marker is handed to MapTaskMarker's own
 * writer and creator inline. MapTask compares all fields, but MapTaskMarker ignores its text, so
 * two tasks that differ only in marker text are equal.
 */
package mapgeo

import android.os.Parcel
import android.os.Parcelable
import ru.renlero.flex.base.domain.model.LatLng

class MapTask(
    val id: Long,
    val timeInterval: String?,
    val isTimeReassigned: Boolean,
    val latLng: LatLng,
    val mapPosition: Int,
    val marker: MapTaskMarker
) : Parcelable {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (timeInterval?.hashCode() ?: 0)
        // The flag folds to 1 or 0, the same int it is written as in writeToParcel.
        result = 31 * result + (if (isTimeReassigned) 1 else 0)
        result = 31 * result + latLng.hashCode()
        result = 31 * result + mapPosition.hashCode()
        result = 31 * result + marker.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MapTask -> false
            id != other.id -> false
            timeInterval != other.timeInterval -> false
            isTimeReassigned != other.isTimeReassigned -> false
            latLng != other.latLng -> false
            mapPosition != other.mapPosition -> false
            marker != other.marker -> false
            else -> true
        }
    }

    override fun toString(): String {
        return "MapTask(" +
                "id=$id, " +
                "timeInterval=$timeInterval, " +
                "isTimeReassigned=$isTimeReassigned, " +
                "latLng=$latLng, " +
                "mapPosition=$mapPosition, " +
                "marker=$marker)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(timeInterval)
        dest.writeInt(if (isTimeReassigned) 1 else 0)
        // LatLng goes in as a nested Parcelable tagged with its class name, which is why reading
        // it needs a class loader.
        dest.writeParcelable(latLng, flags)
        dest.writeInt(mapPosition)
        // The marker is written inline with no class tag, so createFromParcel must call
        // MapTaskMarker.CREATOR directly at this same point in the sequence.
        marker.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MapTask> = MapTaskCreator()
    }

    class MapTaskCreator : Parcelable.Creator<MapTask> {
        override fun createFromParcel(source: Parcel): MapTask {
            return MapTask(
                id = source.readLong(),
                timeInterval = source.readString(),
                isTimeReassigned = source.readInt() != 0,
                latLng = source.readParcelable(MapTask::class.java.classLoader)!!,
                mapPosition = source.readInt(),
                marker = MapTaskMarker.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<MapTask?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Position and label data for a task's map marker. Its equality and hash deliberately use only
     * index and count.
     */
    class MapTaskMarker(
        val index: Int,
        val count: Int,
        val text: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(index)
                writeInt(count)
                writeString(text)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<MapTaskMarker> = MapTaskMarkerCreator()
        }

        class MapTaskMarkerCreator : Parcelable.Creator<MapTaskMarker> {
            override fun createFromParcel(source: Parcel): MapTaskMarker {
                return MapTaskMarker(
                    index = source.readInt(),
                    count = source.readInt(),
                    text = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MapTaskMarker?> {
                return arrayOfNulls(size)
            }

        }

        // Markers are equal by index and count only; the text is ignored
        override fun equals(other: Any?): Boolean {
            return when {
                // Any non-marker, including null, is unequal; two markers then compare by count
                // and index alone.
                other !is MapTaskMarker -> false
                else -> {
                    other.count == count && other.index == index
                }
            }
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals so that equal markers hash alike, e.g. index 2
            // and count 5 give 67.
            return index * 31 + count
        }
    }
}
