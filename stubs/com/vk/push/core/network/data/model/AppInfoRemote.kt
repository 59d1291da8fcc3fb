package com.vk.push.core.network.data.model

/**
 * Stand-in for a piece of the VK push client's core that the built copy (com/vk/push) lacks: an app
 * as the push host list names it, and whether it is the arbiter among them.
 */
data class AppInfoRemote(
    val packageName: String,
    val pubKey: String,
    val isArbiter: Boolean,
)
