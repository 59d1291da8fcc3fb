/*
 * Holds two int values from te.k_2.c, MAX_SPIN_CYCLES and SEGMENT_SIZE, and four distinct d0_2
 * markers, each labelled with its own name. SemaphoreSegment uses SEGMENT_SIZE and CANCELLED.
 */
package app.semaphore;

import org.jetbrains.annotations.NotNull;

import app.concurrency.d0_2;

public final class k_2 {

    public final static int MAX_SPIN_CYCLES = te.k_2.c("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);

    @NotNull
    public final static d0_2 PERMIT = new d0_2("PERMIT");

    @NotNull
    public final static d0_2 TAKEN = new d0_2("TAKEN");

    @NotNull
    public final static d0_2 BROKEN = new d0_2("BROKEN");

    @NotNull
    public final static d0_2 CANCELLED = new d0_2("CANCELLED");

    public final static int SEGMENT_SIZE = te.k_2.c("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
