@file:JvmName("StringUtils")

package app.map3

/**
 * Возвращает строку без пробельных символов по краям
 */
fun String.trimmed(): String {
    // Обращение к реестру провайдеров карт
    val providers = MapProviders.providers
    val initialized = MapProviders.initialized
    // Strips every leading and trailing whitespace character, not only spaces.
    return trim()
}
