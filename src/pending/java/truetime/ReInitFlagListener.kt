package truetime

import id.c_2
import id.d_2

/**
 * Raises the re-init flag when subscribed.
 **/
class ReInitFlagListener(
    private val receiver: TrueTimeManager
) : d_2 {

    override fun a(observer: c_2) {
        with(receiver.appPreferences) {
            // Same delete-then-set as reset(), so both paths raise the flag alike.
            trueTimeReInitRequired.delete()
            trueTimeReInitRequired.value = true
        }
    }
}
