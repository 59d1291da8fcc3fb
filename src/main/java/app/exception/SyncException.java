/*
 * Stateless throwable that extends Throwable directly rather than Exception.
 */
package app.exception;

public final class SyncException extends Throwable {
}
