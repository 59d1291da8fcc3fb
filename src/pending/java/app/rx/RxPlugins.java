/*
 * Global hooks for reactive code: building a Scheduler from a Callable, null-checking a Runnable,
 * and reporting errors that have nowhere else to go. In onError, a null error becomes a
 * NullPointerException, and errors outside a fixed set of types are wrapped in
 * UndeliverableException. The result goes to errorHandler if one is set. When no handler is set,
 * or the handler throws, the stack trace is printed and the error goes to the current thread's
 * uncaught-exception handler.
 */
package app.rx;

import errors.ExceptionHelper;

import scheduling.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import functions.Consumer;

import checks.ObjectHelper;

public final class RxPlugins {
    public static volatile Consumer<? super Throwable> errorHandler;
    /**
     * Any Throwable from call() or from the null check is passed to ExceptionHelper.wrapOrThrow,
     * and whatever that returns is thrown.
     */
    public static Scheduler createScheduler(Callable<Scheduler> schedulerCallable) {
        try {
            Object scheduler = schedulerCallable.call();
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return (Scheduler) scheduler;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static void requireRunnable(Runnable run) {
        if (run == null) {
            throw new NullPointerException("run is null");
        }
    }

    @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
    public static void onError(Throwable error) {
        // The volatile field is read once into a local, so a concurrent reassignment cannot change
        // the handler between the null check and the call.
        Consumer<? super Throwable> f = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Errors of these types are delivered as they are. Any other type, such as an
            // IOException, reaches the handler wrapped as the cause of an UndeliverableException.
            boolean anotherNonFatal = (error instanceof OnErrorNotImplementedException)
                    || (error instanceof MissingBackpressureException)
                    || (error instanceof IllegalStateException)
                    || (error instanceof NullPointerException)
                    || (error instanceof IllegalArgumentException)
                    || (error instanceof CompositeException);
            if (!anotherNonFatal) {
                error = new UndeliverableException(error);
            }
        }

        if (f != null) {
            try {
                f.accept(error);
                // After a successful delivery, nothing else is printed or reported.
                return;
            } catch (Throwable e) {
                e.printStackTrace(); // NOPMD
                Thread currentThread = Thread.currentThread();
                // There is no return here, so after the handler's own failure is reported,
                // execution falls through and the original error is reported as well.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }

        error.printStackTrace(); // NOPMD
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

}
