package app.tasks

import ld.c_2

/** Marks an update as pending once the subscription starts */
class FlagSetter(private val holder: PendingUpdateHolder) : (c_2) -> Unit {
    /**
     * The disposable is ignored; nothing here clears the flag.
     */
    override fun invoke(disposable: c_2) {
        holder.pendingUpdate = true
    }
}
