package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The children property of a style node, kept under its kind: all the tokens it is written
 * with; none where a node gives none.
 */
public class ChildrenEntry extends SegmentContainer<ChildrenSetting> {
    private ChildrenEntry() {
    }

    public ChildrenEntry(ChildrenSetting content) {
        super(ListKind.Children, content);
    }

    public static ChildrenEntry createDefault() {
        return new ChildrenEntry(new ChildrenSetting(new List<Token3>()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ChildrenEntry();
    }

    @Override
    public ChildrenSetting buildContent(IGenericList<Token3> tokens) {
        return new ChildrenSetting(tokens);
    }
}
