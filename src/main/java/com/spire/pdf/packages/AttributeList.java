package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A list container whose content is a {@link PdfArray}.
 */
public class AttributeList extends SegmentContainer<PdfArray> {


    /**
     * Creates an empty <code>AttributeList</code> instance.
     */
    private AttributeList() { }

    /**
     * Creates an <code>AttributeList</code> instance wrapping the specified content.
     *
     * @param dictionary The content of the list.
     */
    public AttributeList(PdfArray dictionary) {
        super(ListKind.ATTRIBUTE_LIST, dictionary);
    }

    /**
     * Creates an <code>AttributeList</code> instance from the specified tokens.
     *
     * @param stream The leading token.
     * @param items  The items of the list.
     */
    public AttributeList(Token3 stream, IGenericList<Token3> items) {
        super(ListKind.ATTRIBUTE_LIST, stream, items);
    }

    /**
     * Creates an <code>AttributeList</code> instance with default content.
     *
     * @return Returns the created <code>AttributeList</code> instance.
     */
    public static AttributeList createDefault() {
        return new AttributeList(PdfArray.createDefault());
    }

    /**
     * Creates a new instance.
     */
    @Override
    public SegmentContainer<PdfArray> createEmpty() { return new AttributeList(); }

    /**
     * Builds the content object from a list of tokens.
     *
     * @param tokens A list of the internal representation.
     * @return Returns an object that wraps the list of internal representation.
     */
    @Override
    public PdfArray buildContent(IGenericList<Token3> tokens) {
        return new PdfArray(tokens);
    }
}
