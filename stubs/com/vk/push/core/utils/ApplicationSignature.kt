package com.vk.push.core.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/**
 * Stand-in for the VK push client's core library (not served here): the SHA-256 of the first
 * signing certificate of [packageName], in hex, or null when the package or its signature is unknown.
 */
@Suppress("DEPRECATION")
fun getApplicationSignature(context: Context, packageName: String): String? {
    val signature = try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: return null
    return MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
}
