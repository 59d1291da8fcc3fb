/*
 * Starts a coroutine from a two-argument suspend function. If creating or starting it throws, the
 * completion continuation is failed with that throwable. resumeWithFailure resumes the
 * continuation with a failed Result and then rethrows the throwable unchecked, so the caller sees
 * it as well.
 */
package coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineHelper {
    public static void resumeWithFailure(final Continuation<?> $this$resumeWithFailure, final Throwable exception) {
        Result.Companion companion = Result.Companion;
        $this$resumeWithFailure.resumeWith(ResultKt.createFailure(exception));
        // sneakyThrow never returns, since its unchecked cast lets the original throwable be
        // thrown as is; this throw only satisfies the compiler.
        throw CoroutineHelper.<RuntimeException>sneakyThrow(exception);
    }

    public static void startCoroutine(
            final Function2 $this$startCoroutine,
            oe.a_2 receiver,
            oe.a_2 completion) {
        try {

            // The coroutine is created with receiver and completion, intercepted, then passed with
            // Unit to te.j_2.a; a throwable anywhere on this path lands in the catch.
            Continuation it = IntrinsicsKt.intercepted(
                    IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            te.j_2.a(it, unit, null);
        } catch (Throwable t) {
            resumeWithFailure(completion, t);
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
