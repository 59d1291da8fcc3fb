/*
 * Small shared helpers: a main-thread Handler, a per-class log tag, Gson conversion wrappers and a
 * conditional value pick.
 */
package app.rx2

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KClass

public val mainHandler: Handler = Handler(Looper.getMainLooper())

public inline val Any.tagOf: String
    get() = "acme_${javaClass.simpleName.take(16)}"

public fun <T : Any> KClass<T>.fromJson(
    json: String,
    gson: Gson
): T = gson.fromJson(json, TypeToken.get(this.java).type)

public inline fun Any.toJson(gson: Gson): String = gson.toJson(this)

/**
 * Returns newValue when flag is true and the receiver otherwise.
 */
public inline fun <T : Any> T.selectValue(
    flag: Boolean,
    newValue: T
): T = if (flag) newValue else this
