/*
 * Declares one void, argument-free reset method; what it clears is left to each implementer.
 */
package app.settings;

public interface Resettable {
    void reset();
}
