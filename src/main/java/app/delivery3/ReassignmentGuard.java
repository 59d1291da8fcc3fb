/*
 * Declares a per-id check on whether reassignment is allowed, and a way to mark an id as
 * reassigned.
 */
package app.delivery3;

public interface ReassignmentGuard {

    boolean isReassignAllowed(long id);

    void markReassigned(long id);

}
