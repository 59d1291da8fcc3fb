/*
 * Declares a single no-argument dismiss() action for implementers.
 */
package app.truetime;

public interface Dismissible {

    void dismiss();

}
