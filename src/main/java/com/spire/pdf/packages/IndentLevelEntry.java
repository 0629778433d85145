package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The indent-level property of a style node, kept under its kind: the length its first token
 * writes; none where a node gives none.
 */
public class IndentLevelEntry extends SegmentContainer<IndentLevelSetting> {
    private IndentLevelEntry() {
    }

    public IndentLevelEntry(IndentLevelSetting content) {
        super(ListKind.IndentLevel, content);
    }

    public static IndentLevelEntry createDefault() {
        return new IndentLevelEntry(new IndentLevelSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new IndentLevelEntry();
    }

    @Override
    public IndentLevelSetting buildContent(IGenericList<Token3> tokens) {
        return new IndentLevelSetting(tokens.get_Item(0));
    }
}
