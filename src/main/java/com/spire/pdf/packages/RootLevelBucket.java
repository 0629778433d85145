package com.spire.pdf.packages;

// Node list whose root cursor is built from the first child.
public class RootLevelBucket extends NodeListBase<TreeItem>
{
    private static final int DEPTH = 1;
    // Index of the root node within the children storage.
    private static final int DEFAULT_INDEX = 0;
    // Default ordinal offset assigned to the root node.
    private static final int DEFAULT_OFFSET = 0;

    public final SummaryInfo rootCursor;
    /** The record list after the header field: the count of the child tables, then their offsets. */
    public final IntValueOpList header;

    // Creates the root node settings using default index and offset, assigning them to rootCursor.
    public RootLevelBucket(AnnotationSettings current, int availablePbm, boolean isExisting)
    {
        super(current, availablePbm, isExisting);
        int index = resolveIndex(DEFAULT_INDEX);
        AnnotationSettings rootSettings = current.slice(index);
        rootCursor = new SummaryInfo(rootSettings, DEFAULT_OFFSET, isExisting);
        header = new IntValueOpList(current, 0, availablePbm + DEPTH * FIELD_SIZE);
    }

    @Override
    public int getKind()
    {
        return DEPTH;
    }

    // Creates a child item at offset 0.
    @Override
    public TreeItem createChild(AnnotationSettings current, boolean isExisting)
    {
        return new TreeItem(current, DEFAULT_OFFSET, isExisting);
    }
}
