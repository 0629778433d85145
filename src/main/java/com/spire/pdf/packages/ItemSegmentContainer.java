package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * a segment container for item content.
 */
public class ItemSegmentContainer extends SegmentContainer<ItemC> {
    private ItemSegmentContainer() {
    }

    public ItemSegmentContainer(ItemC content) {
        super(ListKind.ITEMS, content);
    }

    public ItemSegmentContainer(Token3 source, IGenericList<Token3> tokens) {
        super(ListKind.ITEMS, source, tokens);
    }

    public static ItemSegmentContainer defaultInstance() {
        return new ItemSegmentContainer(ItemC.defaultInstance());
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
    public ItemC buildContent(IGenericList<Token3> source) {
        return new ItemC(source);
    }
}
