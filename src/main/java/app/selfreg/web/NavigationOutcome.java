/*
 * Navigation result as one of three singleton subclasses: reload, back and close. None holds data
 * or overrides equals, so they are told apart by type or by identity with each instance field.
 */
package app.selfreg.web;

import org.jetbrains.annotations.NotNull;

public abstract class NavigationOutcome {

    public static final class ReloadOutcome  extends NavigationOutcome {

        @NotNull
        public static final ReloadOutcome instance = new ReloadOutcome();
    }

    public static final class BackOutcome  extends NavigationOutcome {

        @NotNull
        public static final BackOutcome instance = new BackOutcome();
    }

    public static final class CloseOutcome  extends NavigationOutcome {

        @NotNull
        public static final CloseOutcome instance = new CloseOutcome();
    }
}
