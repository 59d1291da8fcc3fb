/*
 * Produces a lowercase hex MD5 digest of a string; a missing algorithm is logged and yields an
 * empty string.
 */
package ru.renlero.push.sdk.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import logging.TimberLogger

/**
 * Расчет MD5 хеша строки.
 *
 * @return Строковое представление MD5 хеша. Для `null` возвращается пустая строка.
 */
internal fun String?.md5(): String {
    if (this == null) return ""
    return try {
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val digestBytes = digest.digest()
        buildString {
            digestBytes.forEach { b ->
                val hex = StringBuilder(Integer.toHexString(b.toInt() and 0xFF))
                // Pads so byte 10 gives "0a", two characters per byte.
                while (hex.length < 2) hex.insert(0, "0")
                append(hex)
            }
        }
    } catch (e: NoSuchAlgorithmException) {
        TimberLogger.error(e)
        ""
    }
}
