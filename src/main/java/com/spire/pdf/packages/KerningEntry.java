package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The kerning property of a style node, kept under its kind: the first token it is written with.
 */
public class KerningEntry extends SegmentContainer<KerningSetting> {
    private KerningEntry() {
    }

    public KerningEntry(KerningSetting content) {
        super(ListKind.Kerning, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static KerningEntry createDefault() {
        return new KerningEntry(new KerningSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KerningEntry();
    }

    @Override
    public KerningSetting buildContent(IGenericList<Token3> tokens) {
        return new KerningSetting(tokens.get_Item(0));
    }
}
