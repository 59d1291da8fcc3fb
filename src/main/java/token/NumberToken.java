/*
 * Number token: type code 1, holding a double value.
 */
package token;

public final class NumberToken extends Token {
    public final double value;

    public NumberToken(double value) {
        super(1);
        this.value = value;
    }
}
