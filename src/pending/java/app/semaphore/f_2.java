/*
 * Holds a NO_OWNER marker and createMutex, which builds a new d_2 with false on each call.
 */
package app.semaphore;

import org.jetbrains.annotations.NotNull;

import app.concurrency.d0_2;

public final class f_2 {

    @NotNull
    public static final d0_2 noOwner = new d0_2("NO_OWNER");

    public static d_2 createMutex() {
        return new d_2(false);
    }
}
