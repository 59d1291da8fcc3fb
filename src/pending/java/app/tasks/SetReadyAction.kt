/*
 * Sets the owner's pendingUpdate flag on each call; the Disposable argument is ignored.
 */
package app.tasks

class SetReadyAction(private val owner: FTasksRepository) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(p0: io.reactivex.disposables.Disposable) {
        owner.pendingUpdate = true
    }
}
