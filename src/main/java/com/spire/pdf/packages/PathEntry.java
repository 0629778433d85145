package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The path property of a style node, kept under its kind; the default is normal.
 */
public class PathEntry extends ListBase<PathKind> {
    private PathEntry() {
    }

    public PathEntry(PathKind value) {
        super(ListKind.Path, value);
    }

    public PathEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.Path, type, value);
    }

    public static PathEntry createDefault() {
        return new PathEntry(PathKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PathKind>> createEmpty() {
        return new PathEntry();
    }
}
