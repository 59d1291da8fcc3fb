package insets

/** Whether the app's screens draw behind the system bars; the app's activities don't, so sheets keep their own close button. */
object EdgeToEdge {
    fun isEnabled(): Boolean = false
}
