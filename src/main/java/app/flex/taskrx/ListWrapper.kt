package app.flex.taskrx

class ListWrapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            // Kind 0 expects io.reactivex.ObservableSource. Kind 1 and every other kind expect a List, so they behave
            // alike.
            0 -> function(value) as io.reactivex.ObservableSource<*>?
            1 -> function(value) as List<*>?
            else -> function(value) as List<*>?
        }
    }

}
