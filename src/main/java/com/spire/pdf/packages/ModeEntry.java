package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The mode property of a style node: how often it applies (once or always), kept under the mode
 * kind; the default is once.
 */
public class ModeEntry extends ListBase<PixelFormatKind> {
    private ModeEntry() {
    }

    public ModeEntry(PixelFormatKind value) {
        super(ListKind.Mode, value);
    }

    public ModeEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.Mode, type, value);
    }

    public static ModeEntry createDefault() {
        return new ModeEntry(PixelFormatKind.ONCE);
    }

    @Override
    public SegmentContainer<ItemWrapper<PixelFormatKind>> createEmpty() {
        return new ModeEntry();
    }
}
