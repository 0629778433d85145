/*
 * Wraps a style's encoded-bytes value for SegmentContainer under the ENCODED_BYTES kind, built
 * either from a token and its list or from a finished value; buildContent turns a token list into
 * the value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** A style's encoded-bytes value, held as the token it is read from. */
public class ByteEncoding extends SegmentContainer<ByteEncodingValue> {
    private ByteEncoding() {
    }

    public ByteEncoding(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ENCODED_BYTES, token, tokens);
    }

    public ByteEncoding(ByteEncodingValue value) {
        super(ListKind.ENCODED_BYTES, value);
    }

    public static ByteEncoding createDefault() {
        return new ByteEncoding(new ByteEncodingValue(Token3.defaultToken()));
    }

    @Override
    public SegmentContainer<ByteEncodingValue> createEmpty() {
        return new ByteEncoding();
    }

    @Override
    public ByteEncodingValue buildContent(IGenericList<Token3> tokens) {
        // The token list must pass SequenceValidator for this kind before its first token becomes
        // the value.
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        return new ByteEncodingValue(validator.getFirst());
    }
}
