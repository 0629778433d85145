package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The transform property of a style node, kept under its kind: the first token it is written with.
 */
public class TransformEntry extends SegmentContainer<TransformSetting> {
    private TransformEntry() {
    }

    public TransformEntry(TransformSetting content) {
        super(ListKind.Transform, content);
    }

    public static TransformEntry createDefault() {
        return new TransformEntry(new TransformSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new TransformEntry();
    }

    @Override
    public TransformSetting buildContent(IGenericList<Token3> tokens) {
        return new TransformSetting(tokens.get_Item(0));
    }
}
