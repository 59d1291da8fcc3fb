package com.vk.push.common

/**
 * Stand-in for the VK push client's common library (not served here): an app known to the push
 * client, by package name and public key (signature).
 */
data class AppInfo(
    val packageName: String,
    val pubKey: String,
)
