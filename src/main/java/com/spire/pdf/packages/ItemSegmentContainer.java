package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * a segment container for item content.
 */
public class ItemSegmentContainer extends SegmentContainer<StringListValue> {
    private ItemSegmentContainer() {
    }

    public ItemSegmentContainer(StringListValue content) {
        super(ListKind.ITEMS, content);
    }

    public ItemSegmentContainer(Token3 source, IGenericList<Token3> tokens) {
        super(ListKind.ITEMS, source, tokens);
    }

    public static ItemSegmentContainer defaultInstance() {
        return new ItemSegmentContainer(StringListValue.createEmpty());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ItemSegmentContainer();
    }

    /**
     * create the content for the tokens.
     *
     * @param source the tokens
     * @return the content built from the tokens.
     */
    @Override
    public StringListValue buildContent(IGenericList<Token3> source) {
        return new StringListValue((IGenericList) source);
    }
}
