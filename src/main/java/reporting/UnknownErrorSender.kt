package reporting

/**
 * Sends an error that the app could not handle to its developers, tagged with the code shown to the user.
 */
interface UnknownErrorSender {
    fun sendToDevelopers(throwable: Throwable, errorId: String)
}
