/*
 * Separator token: type code 4, with no payload.
 */
package token;

public final class SeparatorToken extends Token {
    public SeparatorToken() {
        super(4);
    }
}
