/*
 * TaskInfo holds one task as the app displays and sorts it: server-side details plus local flags,
 * with sortPriority, isPrevious and localIsSynced left mutable so callers can update them in
 * place. Ordering uses only sortPriority, while equals and hashCode compare every constructor
 * property and leave out mapPosition. Icon resource ids are derived from the task type, the
 * reassignment flag and the arrival-time feedback. getDefault produces a neutral placeholder task
 * for callers that need one before real data exists.
 */
package ru.renlero.flex.common.domain.model

import app.task2.TaskDisplayState
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.delivery.ArrivalTimeRequest

data class TaskInfo(
    override val id: Long,
    override val address: Address,
    override val timeRange: TimeRange,
    override val state: TaskDisplayState,
    override val type: TaskType,
    override val completeTime: String,
    override var sortPriority: Int,
    override val isTimeReassigned: Boolean,
    override var isPrevious: Boolean,
    val localRunningOutUpdated: Boolean,
    val localTimedOutUpdated: Boolean,
    var localIsSynced: Boolean,
    val partsNumber: Int,
    val isPremium: Boolean,
    val isCallProhibited: Boolean,
    val hasJewellery: Boolean,
    val hasAdultOrder: Boolean,
    val hasAlcoholOrder: Boolean,
    val useSecureCode: Boolean,
    val isFullPrepaid: Boolean,
    val deliveryTargetInfo: String,
    val phone: String?,
    val arrivalTimeRequest: ArrivalTimeRequest?,
    val localHasUpdates: Boolean = false
) : BaseTask, TimeReassignableTask, Comparable<TaskInfo> {

    /**
     * Reassignment wins over feedback: a task that is both reassigned and has ACCEPT feedback
     * shows ic_reassigned. A null arrivalTimeRequest makes the safe call yield null, which never
     * equals ACCEPT, so the result is null unless the task was reassigned.
     */
    val timeRangeIconRes: Int?
        get() = when {
            isTimeReassigned -> R.drawable.ic_reassigned
            arrivalTimeRequest?.feedback == ArrivalTimeRequest.Feedback.ACCEPT -> R.drawable.ic_timer_checked
            else -> null
        }

    /**
     * Declared in the body rather than the constructor, so it takes no part in equals, hashCode or
     * toString, and copy() resets it to -1 on the new instance.
     */
    var mapPosition: Int = -1

    companion object {
        /**
         * Every parameter has a default. The placeholder has coordinates 0.0, 0.0, empty strings,
         * all flags false except localIsSynced, which is true, and an empty rather than null
         * phone.
         */
        fun getDefault(
            id: Long = -1,
            state: TaskDisplayState = TaskDisplayState.ON_WAY,
            type: TaskType = TaskType.CLIENT_DELIVERY,
            timeRange: TimeRange = TimeRange.DEFAULT
        ) = TaskInfo(
            id = id,
            address = Address(0.0, 0.0, ""),
            timeRange = timeRange,
            state = state,
            type = type,
            completeTime = "",
            sortPriority = 0,
            isTimeReassigned = false,
            isPrevious = false,
            localRunningOutUpdated = false,
            localTimedOutUpdated = false,
            localIsSynced = true,
            partsNumber = 0,
            isPremium = false,
            isCallProhibited = false,
            hasJewellery = false,
            hasAdultOrder = false,
            hasAlcoholOrder = false,
            useSecureCode = false,
            isFullPrepaid = false,
            deliveryTargetInfo = "",
            phone = "",
            arrivalTimeRequest = null
        )
    }

    /**
     * The SELLER_PICKUP pair maps to one icon and the three PVZ or seller-return types map to
     * another. CLIENT_RETURN gets the items icon, and any other type falls back to ic_posting.
     */
    fun getPartsNumberIconId(): Int {
        return when (type) {
            TaskType.SELLER_PICKUP, TaskType.SELLER_PICKUP_PVZ -> R.drawable.ic_posting_or_container
            TaskType.PVZ_DELIVERY, TaskType.SELLER_PICKUP_RETURN, TaskType.SELLER_PICKUP_PVZ_RETURN -> R.drawable.ic_posting_or_tare_box
            TaskType.CLIENT_RETURN -> R.drawable.ic_items
            else -> R.drawable.ic_posting
        }
    }

    /**
     * Sorts ascending by sortPriority. For example, priorities 3 and 5 give 3 - 5 = -2, so the
     * first task comes first. Tasks with equal priority compare as 0 even when equals returns
     * false.
     */
    override fun compareTo(other: TaskInfo): Int = sortPriority - other.sortPriority

    /**
     * Compares the same 24 properties that hashCode folds in, keeping the
     * equal-objects-equal-hashes rule. Because mutable fields take part, changing one of them on
     * an instance changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskInfo) return false
        if (id != other.id) return false
        if (address != other.address) return false
        if (timeRange != other.timeRange) return false
        if (state != other.state) return false
        if (type != other.type) return false
        if (completeTime != other.completeTime) return false
        if (sortPriority != other.sortPriority) return false
        if (isTimeReassigned != other.isTimeReassigned) return false
        if (isPrevious != other.isPrevious) return false
        if (localRunningOutUpdated != other.localRunningOutUpdated) return false
        if (localTimedOutUpdated != other.localTimedOutUpdated) return false
        if (localIsSynced != other.localIsSynced) return false
        if (partsNumber != other.partsNumber) return false
        if (isPremium != other.isPremium) return false
        if (isCallProhibited != other.isCallProhibited) return false
        if (hasJewellery != other.hasJewellery) return false
        if (hasAdultOrder != other.hasAdultOrder) return false
        if (hasAlcoholOrder != other.hasAlcoholOrder) return false
        if (useSecureCode != other.useSecureCode) return false
        if (isFullPrepaid != other.isFullPrepaid) return false
        if (deliveryTargetInfo != other.deliveryTargetInfo) return false
        if (phone != other.phone) return false
        if (arrivalTimeRequest != other.arrivalTimeRequest) return false
        if (localHasUpdates != other.localHasUpdates) return false

        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, so both
        // the field order and the values affect the result. The nullable phone and
        // arrivalTimeRequest add 0 when null. Any new constructor property needs a matching line
        // here and in equals.
        var result = id.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + timeRange.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + completeTime.hashCode()
        result = 31 * result + sortPriority.hashCode()
        result = 31 * result + (if (isTimeReassigned) 1 else 0)
        result = 31 * result + (if (isPrevious) 1 else 0)
        result = 31 * result + (if (localRunningOutUpdated) 1 else 0)
        result = 31 * result + (if (localTimedOutUpdated) 1 else 0)
        result = 31 * result + (if (localIsSynced) 1 else 0)
        result = 31 * result + partsNumber.hashCode()
        result = 31 * result + (if (isPremium) 1 else 0)
        result = 31 * result + (if (isCallProhibited) 1 else 0)
        result = 31 * result + (if (hasJewellery) 1 else 0)
        result = 31 * result + (if (hasAdultOrder) 1 else 0)
        result = 31 * result + (if (hasAlcoholOrder) 1 else 0)
        result = 31 * result + (if (useSecureCode) 1 else 0)
        result = 31 * result + (if (isFullPrepaid) 1 else 0)
        result = 31 * result + deliveryTargetInfo.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (arrivalTimeRequest?.hashCode() ?: 0)
        result = 31 * result + (if (localHasUpdates) 1 else 0)
        return result
    }
    
    /**
     * Follows the data-class text format for the constructor properties, so mapPosition never
     * appears in log output.
     */
    override fun toString(): String {
        return "TaskInfo(id=$id, address=$address, timeRange=$timeRange, state=$state, type=$type, " +
               "completeTime=$completeTime, sortPriority=$sortPriority, isTimeReassigned=$isTimeReassigned, " +
               "isPrevious=$isPrevious, localRunningOutUpdated=$localRunningOutUpdated, " +
               "localTimedOutUpdated=$localTimedOutUpdated, localIsSynced=$localIsSynced, " +
               "partsNumber=$partsNumber, isPremium=$isPremium, isCallProhibited=$isCallProhibited, " +
               "hasJewellery=$hasJewellery, hasAdultOrder=$hasAdultOrder, hasAlcoholOrder=$hasAlcoholOrder, " +
               "useSecureCode=$useSecureCode, isFullPrepaid=$isFullPrepaid, deliveryTargetInfo=$deliveryTargetInfo, " +
               "phone=$phone, arrivalTimeRequest=$arrivalTimeRequest, localHasUpdates=$localHasUpdates)"
    }

}
