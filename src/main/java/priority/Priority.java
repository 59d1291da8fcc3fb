/*
 * Three priority levels; declaration order makes ordinal() and compareTo() rank LOW below NORMAL
 * below HIGH.
 */
package priority;

public enum Priority {
    LOW,
    NORMAL,
    HIGH;
}
