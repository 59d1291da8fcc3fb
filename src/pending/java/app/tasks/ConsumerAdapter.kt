package app.tasks

import io.reactivex.functions.Consumer
import ru.renlero.flex.memo.presentation.MemoFragment
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter

/** [kind] selects how the value is passed to [c] */
class ConsumerAdapter(private val kind: Int, private val c: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Only kinds 1 and 2 go through a presenter; every other kind calls c directly and
        // discards its result.
        when (kind) {
            0 -> c(t)
            1 -> MemoFragment.acceptConsumer(t, c)
            2 -> TaxCheckListPresenter.acceptConsumer(t, c)
            else -> c(t)
        }
    }
}
