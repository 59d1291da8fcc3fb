/*
 * Immutable select clause whose parameter is a Job and whose callbacks are stored as given and
 * returned unchanged by the getters. The constructor takes raw Function3 values and a
 * CancellationHandlerFactory and narrows them into the typed fields.
 */
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import job.Job;

public final class SelectRegistration<Q> implements SelectClause<Q> {

    @NotNull
    public final Object param;
    @NotNull
    public final Function3<Object, CancellableContinuation<?>, Object, Unit> onRegister;

    @Nullable
    public final Function3<CancellableContinuation<?>, Object, Object, Function1<Throwable, Unit>> onCancellation;
    @NotNull
    public final Function3<Object, Object, Object, Object> onSelect;

    @Override
    @NotNull
    public final Object getParam() {
        return this.param;
    }

    @Override
    @NotNull
    public final Function3<Object, CancellableContinuation<?>, Object, Unit> getOnRegister() {
        return this.onRegister;
    }

    @Override
    @Nullable
    public final Function3<CancellableContinuation<?>, Object, Object, Function1<Throwable, Unit>> getOnCancellation() {
        return this.onCancellation;
    }

    @Override
    @NotNull
    public final Function3<Object, Object, Object, Object> getOnSelect() {
        return this.onSelect;
    }

    /**
     * The param field is typed Object, but construction requires a Job. The raw Function3
     * arguments are assigned without checking their type parameters, so a lambda with the wrong
     * argument types fails only when it is called.
     */
    public SelectRegistration(@NotNull Job param,
                       @NotNull Function3 onRegister,
                       @NotNull Function3 onSelect,
                       @Nullable CancellationHandlerFactory onCancellation) {

        this.param = param;

        this.onRegister = onRegister;

        this.onSelect = onSelect;


        // The cast to raw Function3 is checked at runtime, so a factory that is not a Function3
        // throws ClassCastException here, while null passes through. The generic narrowing after
        // it is unchecked.
        this.onCancellation = (Function3<CancellableContinuation<?>, Object, Object, Function1<Throwable, Unit>>) (Function3) onCancellation;
    }
}
