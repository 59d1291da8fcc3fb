/*
 * Parenthesis token: type code 7, with no payload.
 */
package token;

public final class ParenToken extends Token {
    public ParenToken() {
        super(7);
    }
}
