package authdomain

/** One page of the sign-in flow: its id, kind, address and the phone it was opened for. */
data class ItemModel(
    val id: String,
    val type: Type,
    val url: String,
    val phone: String?,
) {
    enum class Type { NATIVE, WEBVIEW, ANTIBOT_WEBVIEW }
}
