package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A list container whose content is an {@link StringListValue}.
 */
public class NameList2 extends SegmentContainer<StringListValue> {

    /**
     * Creates an empty <code>NameList2</code> instance.
     */
    private NameList2() {
    }

    /**
     * Creates a <code>NameList2</code> instance wrapping the specified content.
     *
     * @param dictionary the content of the list.
     */
    public NameList2(StringListValue dictionary) {
        super(ListKind.TERTIARY, dictionary);
    }

    /**
     * Creates a <code>NameList2</code> instance from the specified tokens.
     *
     * @param stream the leading token.
     * @param items  the items of the list.
     */
    public NameList2(Token3 stream, IGenericList<Token3> items) {
        super(ListKind.TERTIARY, stream, items);
    }
    
    public NameList2(Token3 stream, Token3[] items) {
        super(ListKind.TERTIARY, stream, items);
    }

    /**
     * Creates a <code>NameList2</code> instance with default content.
     *
     * @return Returns the created <code>NameList2</code> instance.
     */
    public static NameList2 createDefault() {
        return new NameList2(StringListValue.createEmpty());
    }

    /**
     * Creates a new instance.
     */
    @Override
    public SegmentContainer<StringListValue> createEmpty() {
        return new NameList2();
    }

    /**
     * Builds the content object from a list of tokens.
     *
     * @param tokens A list of the internal representation.
     * @return Returns an object that wraps the list of internal representation.
     */
    @Override
    public StringListValue buildContent(IGenericList<Token3> tokens) {
        return new StringListValue((IGenericList) tokens);
    }
}
