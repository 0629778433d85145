/*
 * A TokenBase fixed to TokenKind.DEFAULT around the given token.
 */
package com.spire.pdf.packages;

public class DefaultKindTokenAdapter extends TokenBase {

    public DefaultKindTokenAdapter(Token3 uncommittedToken) {
        super(TokenKind.DEFAULT, uncommittedToken);
    }
}
