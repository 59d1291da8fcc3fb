package app.tasks

class SetReadyAction(private val owner: ShiftTaskPresenter) : (ld.c_2) -> Unit {
    override fun invoke(p0: ld.c_2) {
        // The received value is ignored; any emission only marks an update as pending.
        owner.pendingUpdate = true
    }
}
