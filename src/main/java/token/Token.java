/*
 * Base token whose integer type code is fixed by each subclass.
 */
package token;

public abstract class Token {
    public final int type;

    public Token(int type) {
        this.type = type;
    }
}
