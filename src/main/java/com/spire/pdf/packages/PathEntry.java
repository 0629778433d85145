package com.spire.pdf.packages;

/**
 * The path property of a style node, kept under its kind; the default is normal.
 */
public class PathEntry extends ListBase<PathKind> {
    private PathEntry() {
    }

    public PathEntry(PathKind value) {
        super(ListKind.Path, value);
    }

    public static PathEntry createDefault() {
        return new PathEntry(PathKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PathKind>> createEmpty() {
        return new PathEntry();
    }
}
