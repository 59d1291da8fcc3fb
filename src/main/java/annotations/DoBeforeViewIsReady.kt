package annotations

/** Marks a presenter method that runs before its view's content is ready (the loader stays up meanwhile). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DoBeforeViewIsReady
