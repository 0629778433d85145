package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The tone property of a style node, kept under its kind: the length its first token writes;
 * none where a node gives none.
 */
public class ToneEntry extends SegmentContainer<ToneSetting> {
    private ToneEntry() {
    }

    public ToneEntry(ToneSetting content) {
        super(ListKind.Tone, content);
    }

    public static ToneEntry createEmpty2() {
        return new ToneEntry(new ToneSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ToneEntry();
    }

    @Override
    public ToneSetting buildContent(IGenericList<Token3> tokens) {
        return new ToneSetting(tokens.get_Item(0));
    }
}
