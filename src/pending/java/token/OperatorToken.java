/*
 * Token with type code 2 that carries an Operator; the constructor throws IllegalArgumentException
 * when the operator is null.
 */
package token;

import operators.Operator;

public final class OperatorToken extends Token {
    public final Operator operator;

    public OperatorToken(Operator operator) {
        super(2);
        if (operator != null) {
            this.operator = operator;
        } else {
            throw new IllegalArgumentException("Operator is unknown for token.");
        }
    }
}
