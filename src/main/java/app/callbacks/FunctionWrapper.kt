package app.callbacks

import com.yandex.mapkit.map.Map
import io.reactivex.functions.Predicate
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter

class FunctionWrapper
/** Creates a wrapper for a function.
 * @param kind selects how [test] is answered.
 * `1: TaskListPresenter.testItem`
 * any other value: the function itself
 *
 */(
    val kind: Int,
    val function: Function1<Any?, *>?
) : Predicate<Any?>, Map.CameraCallback {
    // Kinds other than 1 need a non-null function returning a Boolean; otherwise this throws.
    override fun test(o: Any): Boolean {
        when (kind) {
            1 -> return TaskListPresenter.testItem(o, function)
            else -> return function!!(o) as Boolean
        }
    }

    override fun onMoveFinished(completed: Boolean) {
        // With a null function, finished camera moves are ignored.
        function?.invoke(completed)
    }
}
