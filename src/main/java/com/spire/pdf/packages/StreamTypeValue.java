/*
 * Holds a style's stream-type value as a segment container around a FilterSpecifier. It is built
 * from a ready specifier or from a token and its list, and buildContent parses the tokens.
 * createEmpty gives a blank instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The stream type of a style, as its token writes it: normal or a length ('normal' by default). */
public class StreamTypeValue extends SegmentContainer<FilterSpecifier> {
    private StreamTypeValue() {
    }

    public StreamTypeValue(FilterSpecifier content) {
        super(ListKind.STREAM_TYPE, content);
    }

    public StreamTypeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.STREAM_TYPE, token, tokens);
    }

    public static StreamTypeValue createDefault() {
        return new StreamTypeValue(FilterSpecifier.createDefault());
    }

    @Override
    public SegmentContainer<FilterSpecifier> createEmpty() {
        return new StreamTypeValue();
    }

    @Override
    public FilterSpecifier buildContent(IGenericList<Token3> tokens) {
        // The tokens are validated under this value's list kind before the parser's first item
        // becomes the content.
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new FilterSpecifier(parser.getFirst());
    }
}
