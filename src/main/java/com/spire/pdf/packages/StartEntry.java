package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The start property of a style node, kept under its kind: the length its first token writes,
 * read as an indent's is; none (zero) where a node gives none.
 */
public class StartEntry extends SegmentContainer<IndentLevelSetting> {
    private StartEntry() {
    }

    public StartEntry(IndentLevelSetting content) {
        super(ListKind.Start, content);
    }

    public static StartEntry createDefault() {
        return new StartEntry(new IndentLevelSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new StartEntry();
    }

    @Override
    public IndentLevelSetting buildContent(IGenericList<Token3> tokens) {
        return new IndentLevelSetting(tokens.get_Item(0));
    }
}
