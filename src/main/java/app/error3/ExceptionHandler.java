package app.error3;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** A coroutine exception handler; its elements register under the library's handler key. */
public interface ExceptionHandler extends CoroutineExceptionHandler {
}
