/*
 * Comma token: type code 5, with no payload.
 */
package token;

public final class CommaToken extends Token {
    public CommaToken() {
        super(5);
    }
}
