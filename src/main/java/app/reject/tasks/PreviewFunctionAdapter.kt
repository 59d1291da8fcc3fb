package app.reject.tasks

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.renlero.flex.cysavex.domain.model.Preview

class PreviewFunctionAdapter(
    private val kind: Int,
    private val mapper: Function1<Any?, Any?>
) : Function<Any?, Any> {

    /**
     * Kind 0 casts the result to Preview and any other kind casts it to CompletableSource. A mismatched result
     * throws ClassCastException.
     */
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> mapper.invoke(obj) as Preview
            else -> mapper.invoke(obj) as CompletableSource
        }
    }
}
