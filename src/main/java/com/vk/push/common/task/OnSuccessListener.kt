package com.vk.push.common.task

/**
 * Success counterpart of [OnFailureListener]: a fun interface, so a Kotlin lambda can serve as the listener.
 */
fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
