/*
 * Immutable holder for one long, passed as the resume clause by ResumeRunnable.
 */
package coroutines;

public final class Ticket {

    public final long value;

    public Ticket(long value) {
        this.value = value;
    }

}
