package ru.renlero.tracker.base

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * One shared thread: the tracker's database and network work runs in submission order.
 */
private val executor = Executors.newSingleThreadExecutor()

fun <T> async(callable: () -> T): Future<T> = executor.submit(Callable { callable() })

/**
 * The same shared thread, for the parts that take an executor.
 */
fun getAsyncExecutorService(): ExecutorService = executor
