package com.spire.pdf.packages;

public class DefaultKindTokenAdapter extends TokenAdapterBase {

    public DefaultKindTokenAdapter(Token3 uncommittedToken) {
        super(TokenKinds.DEFAULT_KIND, uncommittedToken);
    }
}
