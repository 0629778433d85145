package com.spire.pdf.packages;

/**
 * The encoding property of a style node: the default single-byte encoding or Unicode, kept
 * under the encoding kind; the default encoding by default.
 */
public class EncodingEntry extends ListBase<EncodingKind> {
    private EncodingEntry() {
    }

    public EncodingEntry(EncodingKind value) {
        super(ListKind.Encoding, value);
    }

    public static EncodingEntry createDefault() {
        return new EncodingEntry(EncodingKind.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<EncodingKind>> createEmpty() {
        return new EncodingEntry();
    }
}
