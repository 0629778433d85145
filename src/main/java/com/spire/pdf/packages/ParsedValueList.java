/*
 * List-kind segment container whose content pairs a token with a ColorResult. buildContent
 * validates the token sequence, reads its first token as a color and records whether a trailing
 * mark followed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Container for parsed value lists that holds color result nodes.
 */
public class ParsedValueList extends SegmentContainer<ContentNode> {

    private ParsedValueList() {
    }

    public ParsedValueList(Token3 keyToken, IGenericList<Token3> tokens) {
        super(ListKind.LIST, keyToken, tokens);
    }

    public ParsedValueList(ColorInfo segment) {
        super(ListKind.LIST, new ContentNode(Token3.empty(), segment));
    }

    public ParsedValueList(ColorResult colorResult) {
        super(ListKind.LIST, new ContentNode(Token3.empty(), colorResult));
    }

    public static ParsedValueList createDefault() {
        return new ParsedValueList(new ColorResult());
    }

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return new ParsedValueList();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(this.getKind(), tokens);
        validator.validate();

        Token3 token = validator.getFirst();
        // The one-element array lets read hand back the parsed result while its return value
        // reports success.
        ColorResult[] results = {null};
        boolean parseFailed = !new NameReader().read(token, results);
        ColorResult result = results[0];

        if (parseFailed) {
            // The exception is thrown and caught on the spot, so a failed parse only prints a
            // stack trace, and the node is built from whatever read left in results[0].
            try {
                throw new ColorTokenException(token);
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }

        this.setTrailingMark(validator.hasTrailingMark());
        return new ContentNode(token, result);
    }
}
