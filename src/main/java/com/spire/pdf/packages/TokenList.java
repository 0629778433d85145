package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * List of type TokenType
 *
 * @see ListBase
 */
public class TokenList extends ListBase<TokenType> {

    /**
     * Initializes a new instance of the <see cref="TokenList"/> class.
     */
    private TokenList() {
    }

    /**
     * Initializes a new instance of the <see cref="TokenList"/> class.
     *
     * @param isEmpty The token type passed to the base list.
     */
    public TokenList(TokenType isEmpty) {
        super(ListKind.TOKEN, isEmpty);
    }

    /**
     * Initializes a new instance of the <see cref="TokenList"/> class.
     *
     * @param first The first item.
     * @param rest  Enumeration of the rest of items.
     */
    public TokenList(Token3 first, IGenericList<Token3> rest) {
        super(ListKind.TOKEN, first, rest);
    }

    public static TokenList empty() {
        return new TokenList(TokenType.EMPTY);
    }

    /** The list that holds only the default token type. */
    public static TokenList createDefault() {
        return empty();
    }

    @Override
    public SegmentContainer<ItemWrapper<TokenType>> createEmpty() {
        return new TokenList();
    }
}
