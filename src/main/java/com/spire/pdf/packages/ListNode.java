/*
 * Turns the tokens of an encoding list segment into an EncodingSpec. buildContent validates the
 * tokens with SequenceValidator, records whether a trailing mark was found, then reads only the
 * first token: type 70 gives the default spec, and any other token is parsed by NumberParser2 and
 * its text kept with the token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListNode extends SegmentContainer<EncodingSpec>
{
    private ListNode() {
    }

    public ListNode(final EncodingSpec content) {
        super(ListKind.ENCODING, content);
    }

    public ListNode(final Token3 head, final IGenericList<Token3> tail) {
        super(ListKind.ENCODING, head, tail);
    }

    public static ListNode empty() {
        return new ListNode(EncodingSpec.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ListNode();
    }

    @Override
    public EncodingSpec buildContent(final IGenericList<Token3> list) {
        final SequenceValidator parser = new SequenceValidator(this.getHead(), list);
        parser.validate();
        this.setTrailingMark(parser.hasTrailingMark());
        final Token3 firstToken = parser.getFirst();
        if (firstToken.getType() == 70) {
            return EncodingSpec.createDefault();
        }
        if (firstToken.getType() != 69) {
            // The exception is caught and printed at once, so a token type other than 69 still
            // goes on to number parsing.
            try {
                throw new ColorTokenException(this.getHead());
            }
            catch (ColorTokenException ex) {
                ex.printStackTrace();
            }
        }
        // value is a one-slot out parameter for tryParse; on failure the error is only printed and
        // EncodingSpec still gets whatever tryParse left there.
        final String[] value = { null };
        final boolean error = !new NumberParser2().tryParse(firstToken, value);
        final String numValue = value[0];
        if (error) {
            try {
                throw new ColorTokenException(firstToken);
            }
            catch (ColorTokenException ex2) {
                ex2.printStackTrace();
            }
        }
        return new EncodingSpec(firstToken, numValue);
    }
}
