/*
 * Checks a raw value before mapping it. The subclass's findMissedParams calls the check helpers,
 * which add the names of null or empty properties to a list that exists only during invoke. Any
 * name found throws; otherwise applyMap runs.
 */
package ru.renlero.flex.base.data

import io.reactivex.functions.Function
import kotlin.reflect.KProperty0
import ru.renlero.flex.base.data.exceptions.EssentialParamMissingException

/**
 * Maps a backend model [T] to [R]. Before mapping, [findMissedParams] checks the params the app
 * can't work without; if any of them is missing, [EssentialParamMissingException] names them all.
 */
abstract class EssentialMapper<T, R> : Function<T, R>, (T) -> R {

    /**
     * Non-null only inside invoke, so check helpers called at any other time record nothing.
     */
    private var missedParams: MutableList<String>? = null

    protected abstract fun findMissedParams(raw: T)

    protected abstract fun applyMap(raw: T): R

    /**
     * Synchronized because missedParams is one shared field per mapper, and concurrent calls would
     * otherwise mix their lists. Example: with fields a and b both null, the exception carries [a,
     * b] and applyMap is not run.
     */
    @Synchronized
    override operator fun invoke(raw: T): R {
        val missed = mutableListOf<String>()
        missedParams = missed
        try {
            findMissedParams(raw)
        } finally {
            missedParams = null
        }
        if (missed.isNotEmpty()) throw EssentialParamMissingException(missed, raw ?: "null")
        return applyMap(raw)
    }

    override fun apply(raw: T & Any): R = invoke(raw)

    protected fun KProperty0<*>.nullCheck() {
        if (get() == null) missedParams?.add(name)
    }

    protected fun nullCheck(vararg params: KProperty0<*>) = params.forEach { it.nullCheck() }

    @JvmName("nullCheckArray")
    protected fun nullCheck(params: Array<KProperty0<*>>) = params.forEach { it.nullCheck() }

    protected fun nullAndEmptyStringCheck(vararg params: KProperty0<String?>) = params.forEach {
        if (it.get().isNullOrEmpty()) missedParams?.add(it.name)
    }

    protected fun nullAndEmptyCollectionCheck(vararg params: KProperty0<Collection<*>?>) = params.forEach {
        if (it.get().isNullOrEmpty()) missedParams?.add(it.name)
    }
}
