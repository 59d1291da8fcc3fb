/*
 * Runs lambdas as Future tasks, on a given executor or a shared default one.
 */
@file:JvmName("AsyncKt")

package ru.renlero.push.sdk

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The default executor has one worker thread, so its tasks run one at a time in submission order.
 */
private val executor = Executors.newSingleThreadExecutor()

fun <T> async(executor: ExecutorService, callable: () -> T): Future<T> {
    return executor.submit(Callable { callable() })
}
fun <T> async(callable: () -> T) = async(executor, callable)
