/*
 * Reads the property's value from its tokens. buildContent checks the token sequence, keeps
 * whether it ended with a trailing mark, and turns the first token into an EncodingSpec: the
 * default one for type 70, otherwise one holding the string NumberParser2 reads from it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-image property of a style sheet's declaration (between the list-style shorthand,
 * {@link ListStyleValue}, and list-style-position, {@link ListStylePositionValue}): none or the url() of the
 * marker image, read as background-image ({@link ListNode}) is.
 */
public class ListStyleImageValue extends SegmentContainer<EncodingSpec> {
    private ListStyleImageValue() {
    }

    public ListStyleImageValue(EncodingSpec content) {
        super(ListKind.ListStyleImageValueKind, content);
    }

    public ListStyleImageValue(Token3 head, IGenericList<Token3> tail) {
        super(ListKind.ListStyleImageValueKind, head, tail);
    }

    public ListStyleImageValue(Token3 head, Token3[] tail) {
        super(ListKind.ListStyleImageValueKind, head, tail);
    }

    public static ListStyleImageValue createDefault() {
        return new ListStyleImageValue(EncodingSpec.createDefault());
    }

    @Override
    public SegmentContainer<EncodingSpec> createEmpty() {
        return new ListStyleImageValue();
    }

    @Override
    public EncodingSpec buildContent(IGenericList<Token3> list) {
        SequenceValidator parser = new SequenceValidator(this.getHead(), list);
        parser.validate();
        this.setTrailingMark(parser.hasTrailingMark());
        Token3 firstToken = parser.getFirst();
        // A first token of type 70 gives the same spec as createDefault, the value used where a
        // node gives none.
        if (firstToken.getType() == 70) {
            return EncodingSpec.createDefault();
        }
        // A first token of any other type but 69 is reported by printing the exception's trace,
        // and reading goes on.
        if (firstToken.getType() != 69) {
            try {
                throw new ColorTokenException(this.getHead());
            } catch (ColorTokenException ex) {
                ex.printStackTrace();
            }
        }
        String[] value = {null};
        // A failed tryParse is reported the same way, and the spec is then built from whatever
        // value[0] holds, which is null unless tryParse set it.
        if (!new NumberParser2().tryParse(firstToken, value)) {
            try {
                throw new ColorTokenException(firstToken);
            } catch (ColorTokenException ex) {
                ex.printStackTrace();
            }
        }
        return new EncodingSpec(firstToken, value[0]);
    }
}
