/*
 * Describes one select clause as a parameter object plus three callbacks: one called on
 * registration, an optional one that builds a Throwable handler on cancellation, and one that maps
 * its three arguments to the selected result.
 */
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SelectClauseSpec {

    @NotNull
    Object getParam();

    @NotNull
    Function3<Object, CancellableContinuation<?>, Object, Unit> getOnRegister();

    @Nullable
    Function3<CancellableContinuation<?>, Object, Object, Function1<Throwable, Unit>> getOnCancellation();

    @NotNull
    Function3<Object, Object, Object, Object> getOnSelect();

}
