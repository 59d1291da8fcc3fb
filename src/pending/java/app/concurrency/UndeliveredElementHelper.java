/*
 * Runs a handler for an element that was not delivered and turns any throwable from it into an
 * UndeliveredElementException, which callUndeliveredElement passes to CoroutineExceptions.handle
 * with the given context.
 */
package app.concurrency;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import app.error3.CoroutineExceptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UndeliveredElementHelper {
   public static final <E> void callUndeliveredElement(@NotNull Function1<? super E, Unit> function, E element, @NotNull CoroutineContext context) {
      UndeliveredElementException exception = callUndeliveredElementCatchingException(function, element, null);
      if (exception != null) {
         CoroutineExceptions.handle(context, exception);
      }
   }

   @Nullable
   public static final <E> UndeliveredElementException callUndeliveredElementCatchingException(@NotNull Function1<? super E, Unit> function, E element, @Nullable UndeliveredElementException t) {
      try {
         function.invoke(element);
      } catch (Throwable e) {
         // With no earlier exception, or when the earlier one already wraps this same throwable, a
         // new exception is made; otherwise the throwable is added as suppressed to the earlier
         // one, which is returned.
         if (t == null || t.getCause() == e) {
            t = new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
         } else {
            ExceptionsKt.addSuppressed(t, e);
         }
      }

      return t;
   }
}
