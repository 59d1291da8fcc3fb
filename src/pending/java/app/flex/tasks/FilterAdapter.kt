/*
 * Acts both as an Rx Predicate and as a Play services Task Continuation. As a Predicate, it
 * returns the wrapped function's result cast to Boolean. As a Continuation, it hands target and
 * the finished task to FirebaseRemoteConfig.h.
 */
package app.flex.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@Suppress("UNCHECKED_CAST")
class FilterAdapter(
    val target: Any?,
    val branch: Int
) : io.reactivex.functions.Predicate<Any?>, Continuation<Any?, Any?> {

    override fun test(value: Any?): Boolean {
        return when (branch) {
            // A result that is not a Boolean throws ClassCastException.
            0 -> (target as (Any?) -> Any?).invoke(value) as Boolean
            else -> (target as (Any?) -> Any?).invoke(value) as Boolean
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.h(target as Task<*>, task)
    }
}
