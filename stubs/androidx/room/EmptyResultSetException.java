// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2, which is not served here:
// thrown when a query that must return a row returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
