/*
 * Identifier token: type code 6, holding its text.
 */
package token;

public final class IdentifierToken extends Token {
    public final String text;

    public IdentifierToken(String text) {
        super(6);
        this.text = text;
    }
}
