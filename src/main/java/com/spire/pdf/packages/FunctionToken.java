/*
 * Wraps a Token3 as a TokenBase of kind TokenKind.FUNCTION.
 */
package com.spire.pdf.packages;

public class FunctionToken extends TokenBase
{
    public FunctionToken(Token3 token)
    {
        super(TokenKind.FUNCTION, token);
    }
}
