package app.navigation2

fun interface ResultCallback {
    fun onResult(navigationCommand: NavigationCommand)
}
