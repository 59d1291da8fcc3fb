package app.antibot

/**
 * Результирующий объект работы с антиботом.
 *
 * @property incidentId Идентификатор запроса в инциденте.
 * @property isChallengeSuccess Результат проверки на антибот.
 */
data class AntibotResult(
    val incidentId: String? = null,
    val isChallengeSuccess: Boolean = false
)
