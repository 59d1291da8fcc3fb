package truetime

import io.reactivex.functions.Action

/** Once TrueTime is initialized, clears the flag that asks for another initialization. */
class ClearReInitFlagAction(
    private val receiver: TrueTimeManager
) : Action {
    override fun run() {
        receiver.appPreferences.trueTimeReInitRequired.value = false
    }
}
