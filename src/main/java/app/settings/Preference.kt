/*
 * A typed setting stored under a key. Callers read and write it through value, remove it with
 * delete, and observe or feed it through RxJava.
 */
package app.settings

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface Preference<T> {

    var value: T

    val key: String

    val defaultValue: T

    val isSet: Boolean

    fun delete()

    fun asObservable(): Observable<T>

    fun asConsumer(): Consumer<T>

    /**
     * Converts a value to a non-null string and back.
     */
    interface Converter<T> {

        fun serialize(value: T): String

        fun deserialize(serialized: String): T
    }

    abstract class Converter2<T> : Converter<T>
}
