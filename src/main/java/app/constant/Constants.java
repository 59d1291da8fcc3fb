/*
 * Holds one shared boxed Boolean true for code that needs an object.
 */
package app.constant;

public final class Constants {

    public static final Boolean TRUE = Boolean.TRUE;
}
