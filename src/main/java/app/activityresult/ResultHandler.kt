package app.activityresult

/** Receives an activity result (see ActivityResultLauncherDelegate); ResultCallbackAdapter calls it as a function. */
fun interface ResultHandler<T> : (T) -> Unit
