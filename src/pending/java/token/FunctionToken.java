/*
 * Token with type code 3 that carries a Function.
 */
package token;

import functions.Function;

public final class FunctionToken extends Token {
    public final Function function;

    public FunctionToken(Function function) {
        super(3);
        this.function = function;
    }
}
