/*
 * Carries a task id, a string resource and a colour resource for its state, and a verification
 * flag, and it is compared and hashed by all four fields.
 */
package cyrevex

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

class CyreVexInfoUi(
    val taskId: String,
    @StringRes val stateTextId: Int,
    @ColorRes val stateColorId: Int,
    val isVerificationSucceed: Boolean
) {

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + stateTextId
        result = 31 * result + stateColorId
        // The flag adds 1 when true and 0 when false, so two objects that differ only in the flag
        // have hashes exactly one apart.
        result = 31 * result + (if (isVerificationSucceed) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyreVexInfoUi) return false

        if (taskId != other.taskId) return false
        if (stateTextId != other.stateTextId) return false
        if (stateColorId != other.stateColorId) return false
        if (isVerificationSucceed != other.isVerificationSucceed) return false

        return true
    }

    override fun toString(): String {
        return "CyreVexInfoUi(taskId=$taskId, stateTextId=$stateTextId, stateColorId=$stateColorId, isVerificationSucceed=$isVerificationSucceed)"
    }
}
