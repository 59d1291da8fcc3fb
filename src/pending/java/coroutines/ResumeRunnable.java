/*
 * Defers a resume attempt. When run, it passes the stored ticket as the clause to the
 * continuation's tryResume with Unit as the value and ignores whether the attempt succeeded.
 */
package coroutines;

import kotlin.Unit;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final Ticket ticket;


    public ResumeRunnable(CancellableContinuation continuation, Ticket ticket) {
        this.continuation = continuation;
        this.ticket = ticket;
    }


    @Override
    public final void run() {
        this.continuation.tryResume(this.ticket, Unit.INSTANCE);
    }
}
