/*
 * Models the state of an operation as one of four fixed cases: cancelled, failed, idle or loading.
 * None of the cases carries data.
 */
package about;

import org.jetbrains.annotations.NotNull;

/**
 * Each subclass is final and carries a ready-made INSTANCE. Their implicit constructors are
 * public, so comparing by reference only holds where every caller uses INSTANCE.
 */
public abstract class Outcome {

    public static final class Cancelled extends Outcome {

        @NotNull
        public static final Outcome.Cancelled INSTANCE = new Outcome.Cancelled();
    }

    public static final class Failed extends Outcome {

        @NotNull
        public static final Outcome.Failed INSTANCE = new Outcome.Failed();
    }

    public static final class Idle extends Outcome {

        @NotNull
        public static final Outcome.Idle INSTANCE = new Outcome.Idle();
    }

    public static final class Loading extends Outcome {

        @NotNull
        public static final Outcome.Loading INSTANCE = new Outcome.Loading();
    }
}
