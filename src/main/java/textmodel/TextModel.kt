package textmodel

/** Server text as the dialogs show it. */
fun String.toTextModel(): CharSequence = this
