/*
 * Single-method callback that receives the Throwable when a task fails.
 */
package com.vk.push.common.task

fun interface OnFailureListener {
    fun onFailure(exception: Throwable)
}
