/*
 * Defines the sealed set of giveout-module screens, together with the Parcelable argument and
 * result classes passed to and from those screens. Each screen is an object that builds a new
 * fragment on every access and exposes a fixed tag. Each Parcelable class writes its fields to a
 * Parcel in a fixed order and reads them back in that same order. It reads them through a private
 * constructor that its CREATOR companion calls, so the write and read sequences must always change
 * together. The hand-written equals and hashCode methods use the same fields, so equal instances
 * hash equally.
 */
package ru.renlero.flex.flexgiveout.navigation

import android.os.Parcel
import android.os.Parcelable
import giveout.screen.GiveoutContainerFragment
import ru.renlero.flex.flexgiveout.presentation.giveout.GiveoutFragment
import ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor.DeliveryToDoorGiveoutFragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason

/**
 * Навигационный граф модуля выдачи
 */
sealed interface GiveoutNavGraph : NavGraph {

    /**
     * Контейнер выдачи
     */
    object GiveoutContainerScreen : GiveoutNavGraph, FragmentScreen {
        /**
         * This is a getter, not a stored value: each read constructs a fresh
         * GiveoutContainerFragment.
         */
        override val fragment: GiveoutContainerFragment
            get() = GiveoutContainerFragment()

        override val tag: String
            get() = "GiveoutContainerFragment"

        const val KEY_TASK_CANCEL_REQUEST_KEY = "KEY_TASK_CANCEL_REQUEST_KEY"

        /**
         * Аргументы экрана контейнера выдачи
         *
         * @property taskId идентификатор задачи
         * @property reasons список причин возможной отмены задачи
         */
        class ContainerArgs(
                val taskId: Long,
                val taskTypeString: String,
                val reasons: List<TaskCancellationReason>
        ) : Parcelable {
            /**
             * Writes taskId, then taskTypeString, then the reason count, then each reason. The
             * private constructor reads them in exactly this order. For example, two reasons give:
             * long, string, int 2, parcelable, parcelable.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeLong(taskId)
                    writeString(taskTypeString)
                    // The count comes first so the reader knows how many parcelables follow; an
                    // empty list writes 0 and nothing after it.
                    writeInt(reasons.size)
                    for (reason in reasons) {
                        writeParcelable(reason, flags)
                    }
                }
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            override fun describeContents(): Int = 0

            /**
             * Android finds the creator through a static field named CREATOR, which a companion
             * object with that name provides; the annotation silences the lint check on
             * createFromParcel.
             */
            @Suppress("CreatorCreateFromParcel")
            companion object CREATOR : Parcelable.Creator<ContainerArgs> {
                /**
                 * Delegates to the private Parcel constructor, so the read order is kept in one
                 * place.
                 */
                override fun createFromParcel(parcel: Parcel): ContainerArgs =
                        ContainerArgs(parcel)

                /**
                 * Returns an array of nulls of the requested size, as the Creator contract
                 * expects.
                 */
                override fun newArray(size: Int): Array<ContainerArgs?> = arrayOfNulls(size)
            }

            /**
             * Reads the fields back in write order. readString()!! throws if the string is null,
             * but writeToParcel always writes the non-null taskTypeString.
             */
            private constructor(parcel: Parcel) : this(
                    taskId = parcel.readLong(),
                    taskTypeString = parcel.readString()!!,
                    reasons = parcel.readInt().let { size ->
                        ArrayList<TaskCancellationReason?>(size).apply {
                            // Reads exactly size reasons; with a size of 0 the list stays empty.
                            repeat(size) {
                                // readParcelable returns a nullable value, hence the nullable
                                // element type. Each reason is built with the ContainerArgs class
                                // loader. The later cast to List<TaskCancellationReason> is
                                // unchecked because of type erasure, so it does not inspect the
                                // elements.
                                add(parcel.readParcelable(ContainerArgs::class.java.classLoader))
                            }
                        }
                    } as List<TaskCancellationReason>
            )

            override fun toString() = "Args(taskId=$taskId, taskTypeString=$taskTypeString, reasons=$reasons)"

            /**
             * Combines the same three fields that equals compares, multiplying by 31 between
             * steps. For example, taskId 5 gives 5, then 31*5 plus the hash of taskTypeString,
             * then that sum times 31 plus the hash of the list.
             */
            override fun hashCode(): Int {
                var result = taskId.hashCode()
                result = 31 * result + taskTypeString.hashCode()
                result = 31 * result + reasons.hashCode()
                return result
            }

            /**
             * List equality decides reasons, so both element order and each reason's own equals
             * matter.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Rejects null and any other type, including DeliveryGiveoutArgs with identical
                // fields.
                if (other !is ContainerArgs) return false

                if (taskId != other.taskId) return false
                if (taskTypeString != other.taskTypeString) return false
                if (reasons != other.reasons) return false

                return true
            }
        }
    }

    /**
     * Экран выдачи задачи
     */
    object DeliveryGiveoutScreen : GiveoutNavGraph, FragmentScreen {
        /**
         * As with the container screen, each read builds a new GiveoutFragment.
         */
        override val fragment: GiveoutFragment
            get() = GiveoutFragment()

        override val tag: String
            get() = "GiveoutFragment"

        /**
         * Holds the same string as DeliveryToDoorGiveoutScreen.KEY_TASK_DONE_REQUEST_KEY.
         */
        const val KEY_TASK_DONE_REQUEST_KEY = "KEY_TASK_DONE_REQUEST_KEY"

        /**
         * Аргументы экрана выдачи
         *
         * @property taskId идентификатор задачи
         * @property reasons список причин отмены
         */
        class DeliveryGiveoutArgs(
                val taskId: Long,
                val taskTypeString: String,
                val reasons: List<TaskCancellationReason>
        ) : Parcelable {
            /**
             * Uses the same layout as ContainerArgs: long, string, reason count, then each reason.
             * The Parcel constructor below must read in this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeLong(taskId)
                    writeString(taskTypeString)
                    writeInt(reasons.size)
                    for (reason in reasons) {
                        writeParcelable(reason, flags)
                    }
                }
            }

            override fun describeContents(): Int = 0

            @Suppress("CreatorCreateFromParcel")
            companion object CREATOR : Parcelable.Creator<DeliveryGiveoutArgs> {
                override fun createFromParcel(parcel: Parcel): DeliveryGiveoutArgs = DeliveryGiveoutArgs(parcel)

                override fun newArray(size: Int): Array<DeliveryGiveoutArgs?> = arrayOfNulls(size)
            }

            /**
             * Mirrors writeToParcel, but loads the reasons with the DeliveryGiveoutArgs class
             * loader.
             */
            private constructor(parcel: Parcel) : this(
                    taskId = parcel.readLong(),
                    taskTypeString = parcel.readString()!!,
                    reasons = parcel.readInt().let { size ->
                        ArrayList<TaskCancellationReason?>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable(DeliveryGiveoutArgs::class.java.classLoader))
                            }
                        }
                    } as List<TaskCancellationReason>
            )

            override fun toString() = "Args(taskId=$taskId, taskTypeString=$taskTypeString, reasons=$reasons)"

            /**
             * Builds the hash like ContainerArgs does, from the same fields that equals uses, with
             * 31 as the multiplier.
             */
            override fun hashCode(): Int {
                var result = taskId.hashCode()
                result = 31 * result + taskTypeString.hashCode()
                result = 31 * result + reasons.hashCode()
                return result
            }

            /**
             * A ContainerArgs with the same field values is never equal to this, because the type
             * check fails first.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DeliveryGiveoutArgs) return false

                if (taskId != other.taskId) return false
                if (taskTypeString != other.taskTypeString) return false
                if (reasons != other.reasons) return false

                return true
            }
        }

        /**
         * Результат завершения экрана выдачи
         *
         * @property doneMessage Текст сообщения, которое нужно отобразить после завершения экрана
         */
        class DeliveryGiveoutResult(val doneMessage: String) : Parcelable {
            /**
             * Writes only doneMessage; the Parcel constructor reads that single string back.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(doneMessage)
            }

            override fun describeContents(): Int = 0

            @Suppress("CreatorCreateFromParcel")
            companion object CREATOR : Parcelable.Creator<DeliveryGiveoutResult> {
                override fun createFromParcel(parcel: Parcel): DeliveryGiveoutResult =
                        DeliveryGiveoutResult(parcel)

                override fun newArray(size: Int): Array<DeliveryGiveoutResult?> = arrayOfNulls(size)
            }

            /**
             * The !! holds because writeToParcel always writes the non-null doneMessage.
             */
            private constructor(parcel: Parcel) : this(
                    doneMessage = parcel.readString()!!
            )

            override fun toString(): String = "Result(doneMessage=$doneMessage)"

            /**
             * Uses only the message's hash, consistent with equals comparing only doneMessage.
             */
            override fun hashCode(): Int = doneMessage.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DeliveryGiveoutResult) return false

                if (doneMessage != other.doneMessage) return false

                return true
            }
        }
    }

    /**
     * Экран выдачи с доставкой до двери
     */
    object DeliveryToDoorGiveoutScreen : GiveoutNavGraph, FragmentScreen {
        /**
         * Each read builds a new DeliveryToDoorGiveoutFragment.
         */
        override val fragment: DeliveryToDoorGiveoutFragment
            get() = DeliveryToDoorGiveoutFragment()

        override val tag: String
            get() = "DeliveryToDoorGiveoutFragment"

        /**
         * Holds the same value as the key in DeliveryGiveoutScreen.
         */
        const val KEY_TASK_DONE_REQUEST_KEY = "KEY_TASK_DONE_REQUEST_KEY"

        /**
         * Аргументы экрана выдачи с доставкой до двери
         *
         * @property taskId идентификатор задачи
         */
        class DeliveryToDoorArgs(val taskId: Long) : Parcelable {
            /**
             * The parcel holds only the long taskId, which the private constructor reads back.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeLong(taskId)
                }
            }

            override fun describeContents(): Int = 0

            @Suppress("CreatorCreateFromParcel")
            companion object CREATOR : Parcelable.Creator<DeliveryToDoorArgs> {
                override fun createFromParcel(parcel: Parcel): DeliveryToDoorArgs =
                        DeliveryToDoorArgs(parcel)

                override fun newArray(size: Int): Array<DeliveryToDoorArgs?> = arrayOfNulls(size)
            }

            private constructor(parcel: Parcel) : this(
                    taskId = parcel.readLong()
            )

            override fun toString() = "Args(taskId=$taskId)"

            /**
             * Uses the Long hash of taskId: 5 hashes to 5, and a value wider than 32 bits folds
             * its high half in by xor.
             */
            override fun hashCode(): Int = taskId.hashCode()

            /**
             * Equal only to another DeliveryToDoorArgs with the same taskId.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DeliveryToDoorArgs) return false

                if (taskId != other.taskId) return false

                return true
            }
        }

        /**
         * Результат завершения экрана выдачи с доставкой до двери
         *
         * @property doneMessage Текст сообщения, которое нужно отобразить после завершения экрана
         */
        class DeliveryToDoorResult(val doneMessage: String) : Parcelable {
            /**
             * Has the same single-string layout as DeliveryGiveoutResult, yet the two types never
             * compare equal to each other.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(doneMessage)
            }

            override fun describeContents(): Int = 0

            @Suppress("CreatorCreateFromParcel")
            companion object CREATOR : Parcelable.Creator<DeliveryToDoorResult> {
                override fun createFromParcel(parcel: Parcel): DeliveryToDoorResult =
                        DeliveryToDoorResult(parcel)

                override fun newArray(size: Int): Array<DeliveryToDoorResult?> = arrayOfNulls(size)
            }

            /**
             * Reads the one string that writeToParcel wrote; a null string would throw on !!.
             */
            private constructor(parcel: Parcel) : this(
                    doneMessage = parcel.readString()!!
            )

            override fun toString(): String = "Result(doneMessage=$doneMessage)"

            override fun hashCode(): Int = doneMessage.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DeliveryToDoorResult) return false

                if (doneMessage != other.doneMessage) return false

                return true
            }
        }
    }
}
