package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The layer property of a style node, kept under its kind: the first token it is written with.
 */
public class LayerPropertyEntry extends SegmentContainer<LayerSetting> {
    private LayerPropertyEntry() {
    }

    public LayerPropertyEntry(LayerSetting content) {
        super(ListKind.Layer, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static LayerPropertyEntry createDefault() {
        return new LayerPropertyEntry(new LayerSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new LayerPropertyEntry();
    }

    @Override
    public LayerSetting buildContent(IGenericList<Token3> tokens) {
        return new LayerSetting(tokens.get_Item(0));
    }
}
