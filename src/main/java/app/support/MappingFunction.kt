package app.support

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.common.domain.model.flex.Shift

class MappingFunction(private val _type: Int, private val location: (arg: Any?) -> Any?) : Function<Any?, Any?> {
    /**
     * _type selects the cast: 0 to ObservableSource, 1 to Shift, else TaskEntity; a mismatch throws
     * ClassCastException.
     */
    override fun apply(location: Any): Any = when (_type) {
        0 -> this.location.invoke(location) as ObservableSource<*>
        1 -> this.location.invoke(location) as Shift
        else -> this.location.invoke(location) as TaskEntity
    }
}
