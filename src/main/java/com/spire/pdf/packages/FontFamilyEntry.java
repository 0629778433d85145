package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The punctuation-speaking property of a style node (code or none), kept under its kind; the default, as CSS gives it, is none.
 */
public class FontFamilyEntry extends ListBase<EncodingMode> {
    private FontFamilyEntry() {
    }

    public FontFamilyEntry(EncodingMode value) {
        super(ListKind.FontFamily, value);
    }

    public FontFamilyEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.FontFamily, type, value);
    }

    public static FontFamilyEntry createDefault() {
        return new FontFamilyEntry(EncodingMode.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<EncodingMode>> createEmpty() {
        return new FontFamilyEntry();
    }
}
