/*
 * Action result as one of two subclasses, failure or success, each with a single shared instance;
 * neither overrides equals, so equality is identity.
 */
package app.selfreg.web;

import org.jetbrains.annotations.NotNull;

public abstract class ActionOutcome {

    public static final class FailureOutcome  extends ActionOutcome {

        @NotNull
        public static final FailureOutcome instance = new FailureOutcome();
    }

    public static final class SuccessOutcome  extends ActionOutcome {

        @NotNull
        public static final SuccessOutcome instance = new SuccessOutcome();
    }
}
