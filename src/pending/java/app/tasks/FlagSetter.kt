package app.tasks

import io.reactivex.disposables.Disposable

/** Marks an update as pending once the subscription starts */
class FlagSetter(private val holder: PendingUpdateHolder) : (Disposable) -> Unit {
    /**
     * The disposable is ignored; nothing here clears the flag.
     */
    override fun invoke(disposable: Disposable) {
        holder.pendingUpdate = true
    }
}
