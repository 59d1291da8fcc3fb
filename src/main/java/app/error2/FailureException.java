/*
 * A checked throwable with no message or cause of its own; it extends Throwable directly.
 */
package app.error2;

public final class FailureException extends Throwable {
}
