package ru.renlero.flex.base.domain.model

/**
 * Информация о самовывозе.
 */
class SelfPicking(
    /**
     * DeepLink самовывоза
     */
    val appDeepLink: String,

    /**
     * Ссылка на скачивание приложения, если оно отсутствует
     */
    val appDownloadLink: String
) {

    companion object {
        /**
         * One shared placeholder instance with both links set to empty strings.
         */
        val DEFAULT = SelfPicking("", "")
    }
}
