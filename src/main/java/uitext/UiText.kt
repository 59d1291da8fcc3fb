package uitext

/** A plain string as the text the atoms' DTOs and the notification host show. */
fun String.toUiText(): CharSequence = this
