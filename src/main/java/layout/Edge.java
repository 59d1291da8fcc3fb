/*
 * Which end, START or END, a preset places the addon on.
 */
package layout;

public enum Edge {
    START,
    END
}
